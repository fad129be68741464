package recycler;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that posts CallbackRunnable(kind 5) scroll steps (library). */
public class ItemRecyclerView extends RecyclerView {
    public ItemRecyclerView(Context context) { super(context); }
}
