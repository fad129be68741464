package ld;

import android.app.Activity;
import android.content.Intent;

import com.elnolio.activity.ComplaintStatusActivity;
import com.elnolio.activity.MyLedgerActivity;
import com.elnolio.activity.TopReqListActivity;
import com.elnolio.activity.TrnReportActivity;
import com.elnolio.activity.TrnStatusActivity;
import com.elnolio.activity.VoucherSumActivity;
import com.elnolio.nppDMR.activities.NPPReportActivity;
import com.elnolio.upiCollectDialog.UPIATMReportActivity;

import java.util.HashMap;

import app.auth.DataCallback;
import app.session.ApiCallType;
import app.session.NavigationType;
import navigation.NavData;
import oe.ActionCallback;

/** Result of the report filter sheet: opens the report screen of the menu with the chosen filters as extras. */
public final class FilterListener implements DataCallback {
    public final ActionCallback onAction;
    public final Activity activity;
    public final String menuName;
    public final int kind;

    public FilterListener(ActionCallback onAction, Activity activity, String menuName, int kind) {
        this.onAction = onAction;
        this.activity = activity;
        this.menuName = menuName;
        this.kind = kind;
    }

    /** The same name is the binding of adapter_discount_matrix (ReportAdapter2): root, l = tvDiscount, m = tvSerName. */
    public android.widget.LinearLayout root;
    public android.widget.TextView l, m;

    public FilterListener(android.widget.LinearLayout root, android.widget.TextView tvDiscount, android.widget.TextView tvSerName, int kind) {
        this((ActionCallback) null, (Activity) null, (String) null, kind);
        this.root = root;
        this.l = tvDiscount;
        this.m = tvSerName;
    }

    /** The same shrunk name is also a library object made from (context, mapper, comparator, size) by NpResponseHandler.get(). */
    public android.content.Context context;

    public FilterListener(android.content.Context context, m9.FilterMapper mapper, l7.FilterComparator comparator, int size) {
        this((ActionCallback) null, (Activity) null, (String) null, size);
        this.context = context;
    }

    @Override
    public void onResult(HashMap map, NavigationType type) {
        HashMap<String, Object> extras = map != null ? map : new HashMap<>();
        extras.put("KEY_NAV_TYPE", type);
        Class<?> screen;
        switch (type) {
            case LEDGER: case MEM_LEDGER: case DISC_LEDGER: case MEM_DISC_LEDGER: screen = MyLedgerActivity.class; break;
            case TRN_REPORT: screen = TrnReportActivity.class; break;
            case TRN_STATUS: screen = TrnStatusActivity.class; break;
            case COMPLAINT_STATUS:
                if (!extras.containsKey("KEY_NOT_REM")) extras.put("KEY_NOT_REM", Boolean.FALSE);
                screen = ComplaintStatusActivity.class;
                break;
            case VO_SUMMARY: screen = VoucherSumActivity.class; break;
            case TOPUP_LIST: screen = TopReqListActivity.class; break;
            case UPI_ATM_REPORT: screen = UPIATMReportActivity.class; break;
            case MTRANS_REP: case MTRANS_REFUND:
                extras.put("KEY_IS_REFUND", type == NavigationType.MTRANS_REFUND);
                screen = NPPReportActivity.class;
                break;
            default:
                onAction.execute(ApiCallType.EARNING, extras);
                return;
        }
        activity.startActivity(new Intent(activity, screen).putExtra("NAV_DATA", new NavData(menuName, extras)));
    }
}
