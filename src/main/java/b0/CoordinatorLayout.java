package b0;

import android.content.Context;

/** androidx CoordinatorLayout with its last-insets fields (private there): w = last insets, x = draws status-bar background. */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public q0.s1_2 w;
    public boolean x;

    public CoordinatorLayout(Context context) { super(context); }
}
