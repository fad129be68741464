package binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of activity_voucher_sum. */
public final class VoucherSumBinding {
    public final LinearLayout root;
    public final Button btnFilter;
    public final RecyclerView reportList;
    public final TextView tvError;

    public VoucherSumBinding(LinearLayout root, Button btnFilter, RecyclerView reportList, TextView tvError) {
        this.root = root;
        this.btnFilter = btnFilter;
        this.reportList = reportList;
        this.tvError = tvError;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
