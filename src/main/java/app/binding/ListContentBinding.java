/*
 * Holds a root LinearLayout with a button, a RecyclerView and a TextView, and offers a static
 * inflate that fills them by id lookup.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListContentBinding {
    public final LinearLayout root;
    public final Button button;
    public final TextView textView;
    public final RecyclerView recyclerView;

    public ListContentBinding (
            LinearLayout root,
            Button button,
            RecyclerView recyclerView,
            TextView textView
    ) {
        this.root = root;
        this.button = button;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /** Inflates activity_npp_report (filter button, report list, empty-state text). */
    public static ListContentBinding inflate(android.view.LayoutInflater inflater) {
        android.view.View v = inflater.inflate(com.elnolio.R.layout.activity_npp_report, null, false);
        // A missing id passes null into the constructor instead of throwing. The root cast fails
        // with ClassCastException unless the layout's root is a LinearLayout.
        return new ListContentBinding((LinearLayout) v, v.findViewById(com.elnolio.R.id.btnFilter),
                v.findViewById(com.elnolio.R.id.rvReport), v.findViewById(com.elnolio.R.id.tvError));
    }
}
