package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views passed in without checking them for null.
 */
public final class DetailListBinding {

    public final LinearLayout root;
    public final TextView textOne;
    public final TextView textTwo;
    public final LinearLayout layout;
    public final ImageView imageView;
    public final TextView textThree;
    public final RecyclerView recyclerView;

    /**
     * Arguments run imageView, layout, recyclerView, then the three text views. This is not the
     * field order, and callers pass by position.
     */
    public DetailListBinding (
            LinearLayout root,
            ImageView imageView,
            LinearLayout layout,
            RecyclerView recyclerView,
            TextView textOne,
            TextView textTwo,
            TextView textThree
    ) {
        this.root = root;
        this.imageView = imageView;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }


}
