package u1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter under its shrunk name: a getItemCount, d onBindViewHolder, e onCreateViewHolder, c notifyDataSetChanged. */
public abstract class j0_2 extends RecyclerView.Adapter<g1_2> {
    public abstract int a();

    public abstract void d(g1_2 holder, int position);

    public abstract g1_2 e(ViewGroup parent);

    @Override
    public final int getItemCount() { return a(); }

    @Override
    public final void onBindViewHolder(g1_2 holder, int position) { d(holder, position); }

    @Override
    public final g1_2 onCreateViewHolder(ViewGroup parent, int viewType) { return e(parent); }

    public final void c() { notifyDataSetChanged(); }

    public final void d(int positionStart, int itemCount) { notifyItemRangeChanged(positionStart, itemCount); }
}
