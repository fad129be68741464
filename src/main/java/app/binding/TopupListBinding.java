package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

/** Binding of adapter_topup_list (a top-up list row); b..h are the fields ReportAdapter fills. */
public final class TopupListBinding {
    public final RelativeLayout root;
    /** b firm name, c member code, d order amount, h order date, e payment mode, g top-up amount, f top-up date. */
    public final View b, c, d, e, f, g, h;

    public TopupListBinding(RelativeLayout root, View tvFirmName, View tvMemCode, View tvOrdAmt, View tvOrdDate,
                            View tvPaymentMode, View tvTopupAmt, View tvTopupDate) {
        this.root = root;
        this.b = tvFirmName;
        this.c = tvMemCode;
        this.d = tvOrdAmt;
        this.h = tvOrdDate;
        this.e = tvPaymentMode;
        this.g = tvTopupAmt;
        this.f = tvTopupDate;
    }
}
