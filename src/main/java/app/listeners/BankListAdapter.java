package app.listeners;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pd.BankItem;

/** A plain list of the agent's bank accounts (NPSelfBank) or of report rows (settlement, Paytm UPI). */
public final class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.Row> {
    public final Activity activity;
    public final ArrayList<?> items;

    public BankListAdapter(Activity activity, ArrayList<?> items) {
        this.activity = activity;
        this.items = items;
    }

    public BankListAdapter(ArrayList<?> items, Activity activity) {
        this(activity, items);
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        Object item = items.get(position);
        row.text.setText(item instanceof BankItem ? ((BankItem) item).name : String.valueOf(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        final TextView text;

        Row(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
        }
    }
}
