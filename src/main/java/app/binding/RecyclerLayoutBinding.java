/*
 * Holds the same four views as ListContentBinding (root layout, button, list, text), but it has no
 * inflate method, so instances come only from the constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding {
    public final LinearLayout root;
    public final Button button;
    public final TextView textView;
    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding (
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
}
