package app.binding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnolio.customViews.SmartTextView;

/** Binding of adapter_topup_req (a top-up request row). */
public final class PostpaidBinding {
    public final RelativeLayout root;
    public final Button downloadButton, topupButton;
    public final SmartTextView discount, orderAmount, orderDate, orderId, paymentMode;
    public final TextView firmName, memberCode, topupAmount, walletType;

    public PostpaidBinding(RelativeLayout root, Button btnDownload, Button btnTopup, SmartTextView tvDiscount, TextView tvFirmName,
                           TextView tvMemCode, SmartTextView tvOrdAmt, SmartTextView tvOrdDate, SmartTextView tvOrdID,
                           SmartTextView tvPaymentMode, TextView tvTopupAmount, TextView tvWalletType) {
        this.root = root;
        this.downloadButton = btnDownload;
        this.topupButton = btnTopup;
        this.discount = tvDiscount;
        this.firmName = tvFirmName;
        this.memberCode = tvMemCode;
        this.orderAmount = tvOrdAmt;
        this.orderDate = tvOrdDate;
        this.orderId = tvOrdID;
        this.paymentMode = tvPaymentMode;
        this.topupAmount = tvTopupAmount;
        this.walletType = tvWalletType;
    }
}
