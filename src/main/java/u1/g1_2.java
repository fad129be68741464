package u1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** androidx.recyclerview.widget.RecyclerView.ViewHolder under its shrunk name. */
public abstract class g1_2 extends RecyclerView.ViewHolder {
    public g1_2(View itemView) { super(itemView); }

    /** getAdapterPosition under its shrunk name. */
    @SuppressWarnings("deprecation")
    public final int b() { return getAdapterPosition(); }
}
