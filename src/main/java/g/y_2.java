package g;

import android.view.Window;

/** androidx.appcompat AppCompatDelegateImpl (library; its panel fields are private there): V = panels, P = has action bar
 * feature, u = window, a0 = destroyed; p = callOnPanelClosed, r = closePanel. */
public class y_2 {
    public x_2[] V;
    public boolean P, a0;
    public Window u;

    public void p(int featureId, x_2 panel, androidx.appcompat.view.menu.MenuBuilder menu) {
        if (u.getCallback() != null) u.getCallback().onPanelClosed(featureId, menu);
    }

    public void r(x_2 panel, boolean doCallback) {
        if (doCallback && panel.h != null) p(panel.a, panel, panel.h);
    }

    // The action-mode fields (D mode, E context view, F popup, G show-popup runnable, H fade animation,
    // K sub-decor) and H() = endOnGoingFadeAnimation-and-refresh.
    public Object D, F;
    public android.view.View E, K;
    public Runnable G;
    public androidx.core.view.ViewPropertyAnimatorCompat H;

    public void H() {
    }
}
