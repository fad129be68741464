package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** View binding of activity_utility_bill. The second names are the ones the handlers use. */
public final class UtilityBillBinding {
    public final LinearLayout rootView;
    public final Button btnPay, payButton, primaryButton, purchaseButton;
    public final Button btnVerify, fetchButton, secondaryButton;
    public final CardView cvOprImg;
    public final ImageView ivOprImg;
    public final LinearLayout llFieldDetails, fieldContainer, fieldsLayout, llOperator;
    public final TextView tvOprName, tvVerifiedDetails, infoText, txtMessage;

    public UtilityBillBinding(LinearLayout rootView, Button btnPay, Button btnVerify, CardView cvOprImg, ImageView ivOprImg,
            LinearLayout llFieldDetails, LinearLayout llOperator, TextView tvOprName, TextView tvVerifiedDetails,
            TextView txtMessage) {
        this.rootView = rootView;
        this.btnPay = this.payButton = this.primaryButton = this.purchaseButton = btnPay;
        this.btnVerify = this.fetchButton = this.secondaryButton = btnVerify;
        this.cvOprImg = cvOprImg;
        this.ivOprImg = ivOprImg;
        this.llFieldDetails = this.fieldContainer = this.fieldsLayout = llFieldDetails;
        this.llOperator = llOperator;
        this.tvOprName = tvOprName;
        this.tvVerifiedDetails = this.infoText = tvVerifiedDetails;
        this.txtMessage = txtMessage;
    }
}
