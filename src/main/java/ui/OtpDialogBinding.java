package ui;

import android.view.View;

import androidx.cardview.widget.CardView;

/** Binding of adapter_topup_rec (a top-up record row). */
public final class OtpDialogBinding {
    public final CardView root;
    public final View orderAmountView, orderDateView, payModeView, payerView, remarksView, statusView, topupAmountView,
            topupByView, topupDateView, walletNameView;

    public OtpDialogBinding(CardView root, View tvOrdAmount, View tvOrdDate, View tvPayMode, View tvPayer, View tvRemarks,
                            View tvStatus, View tvTopupAmount, View tvTopupBy, View tvTopupDate, View tvWalletName) {
        this.root = root;
        this.orderAmountView = tvOrdAmount;
        this.orderDateView = tvOrdDate;
        this.payModeView = tvPayMode;
        this.payerView = tvPayer;
        this.remarksView = tvRemarks;
        this.statusView = tvStatus;
        this.topupAmountView = tvTopupAmount;
        this.topupByView = tvTopupBy;
        this.topupDateView = tvTopupDate;
        this.walletNameView = tvWalletName;
    }
}
