package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.elnolio.customViews.SmartTextView;

/** Sets the text of a report-row view that may be a TextView or a SmartTextView. */
public final class RowText {
    private RowText() {}

    public static void set(View view, String text) {
        if (view instanceof TextView) ((TextView) view).setText(text);
        else if (view instanceof SmartTextView) ((SmartTextView) view).setText(text);
    }
}
