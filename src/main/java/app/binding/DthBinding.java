package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.elnolio.customViews.SmartInputField;

/** View binding of activity_dthactivity. The second names are the ones the handlers use. */
public final class DthBinding {
    public final ScrollView rootView;
    public final Button custInfoButton, proceedButton;
    public final TextView verifyView;
    public final CardView operatorCard, customerInfoCard;
    public final SmartInputField amountInput, dthamt, mobileInput, customerIdInput, dthcno;
    public final ImageView operatorImage;
    public final LinearLayout custDetailsLayout, operatorLayout;
    public final TextView custDetailsText, operatorName, operatorNameText;

    public DthBinding(ScrollView rootView, Button btnCustInfo, Button btnProceed, TextView btnVerify, CardView cvOprImg,
            SmartInputField etAmount, SmartInputField etCustConfIDNo, SmartInputField etCustIDNo, ImageView ivOprImg,
            LinearLayout llCustDetails, LinearLayout llOperator, TextView tvCustDetails, TextView tvOprName) {
        this.rootView = rootView;
        this.custInfoButton = btnCustInfo;
        this.proceedButton = btnProceed;
        this.verifyView = btnVerify;
        this.operatorCard = this.customerInfoCard = cvOprImg;
        this.amountInput = this.dthamt = etAmount;
        this.mobileInput = etCustConfIDNo;
        this.customerIdInput = this.dthcno = etCustIDNo;
        this.operatorImage = ivOprImg;
        this.custDetailsLayout = llCustDetails;
        this.operatorLayout = llOperator;
        this.custDetailsText = tvCustDetails;
        this.operatorName = this.operatorNameText = tvOprName;
    }
}
