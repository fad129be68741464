package l;

import android.view.View;
import android.widget.AdapterView;

import com.nornenix.NPSelfBank;

/** Kind 2: the bank picked in NPSelfBank's bank list (the shown, filtered suggestions). */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NPSelfBank activity = (NPSelfBank) target;
        if (activity.getAdapter() != null && position < activity.getAdapter().items.size()) {
            activity.selectedBank = activity.getAdapter().items.get(position);
        }
    }
}
