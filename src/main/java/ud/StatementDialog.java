package ud;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

/** AEPS mini statement: the reply's HTML table in a dialog. */
public final class StatementDialog extends Dialog {
    public StatementDialog(Context context, String html) {
        super(context);
        WebView view = new WebView(context);
        view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        setContentView(view);
    }
}
