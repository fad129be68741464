package listeners;

import android.content.Context;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nornenix.NPAeps;

/** Kind 3: NPAeps' receipt page: once it is loaded it is handed to the printing service (print or save as PDF). */
public final class IndexedWebViewClient extends WebViewClient {
    public final int kind;
    public final Object target;

    public IndexedWebViewClient(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        NPAeps aeps = (NPAeps) target;
        PrintManager printer = (PrintManager) aeps.getSystemService(Context.PRINT_SERVICE);
        if (printer != null) printer.print("AEPS Receipt", view.createPrintDocumentAdapter("AEPS Receipt"), null);
    }
}
