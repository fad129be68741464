package adapters;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

import models.BankEntry;

/**
 * Suggestions of an AutoCompleteTextView of banks. {@link #items} holds the banks shown at the moment (the
 * filtered ones), so a picked position indexes it.
 */
public final class BankList extends ArrayAdapter<String> {
    public final ArrayList<BankEntry> items = new ArrayList<>();
    private final ArrayList<BankEntry> allItems;

    public BankList(Activity activity, ArrayList<BankEntry> banks) {
        super(activity, android.R.layout.simple_dropdown_item_1line);
        allItems = new ArrayList<>(banks);
        show(allItems);
    }

    private void show(ArrayList<BankEntry> banks) {
        items.clear();
        items.addAll(banks);
        setNotifyOnChange(false);
        clear();
        for (BankEntry b : banks) add(b.name);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                ArrayList<BankEntry> found = new ArrayList<>();
                String needle = text == null ? "" : text.toString().toLowerCase(Locale.ROOT);
                for (BankEntry b : allItems) {
                    if (b.name != null && b.name.toLowerCase(Locale.ROOT).contains(needle)) found.add(b);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                show((ArrayList<BankEntry>) results.values);
            }

            @Override
            public CharSequence convertResultToString(Object value) {
                return value.toString();
            }
        };
    }
}
