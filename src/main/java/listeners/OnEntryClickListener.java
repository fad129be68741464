package listeners;

import com.elnolio.nppDMR.activities.NPPSendActivity;

import android.view.View;
import android.widget.AdapterView;

/** Selection callbacks of NPPSendActivity's spinners (0 bank of the customer sheet, 1 gateway); nothing to do on a change. */
public final class OnEntryClickListener extends android.webkit.WebViewClient implements AdapterView.OnItemSelectedListener {
    public final NPPSendActivity activity;
    /** Kind 4: the Prepaid HTML plans dialog (app.dispatch3.DialogAction). */
    public final Object target;
    public final int kind;

    public OnEntryClickListener(NPPSendActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        this.target = null;
    }

    public OnEntryClickListener(int kind, Object target) {
        this.activity = null;
        this.kind = kind;
        this.target = target;
    }

    /** Kind 4: a tapped plan link of the HTML plans page (its query holds rs, validity, desc) selects that plan. */
    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        if (kind != 4 || url == null) return false;
        return ((app.dispatch3.DialogAction) target).onPlanLink(android.net.Uri.parse(url));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
