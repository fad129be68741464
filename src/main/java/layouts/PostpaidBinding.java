package layouts;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.elnolio.customViews.SmartInputField;

/** View binding of activity_postpaid. The second names are the ones the handlers use. */
public final class PostpaidBinding {
    public final ScrollView root;
    public final Button btnCustInfo, btnProceed;
    public final CardView cvOprImg, billDetailsCard;
    public final SmartInputField etAmount, amountInput, etConfMobNo, accountNumberInput, etMobNo, mobileInput;
    public final ImageView ivOprImg;
    public final LinearLayout llCustDetails, llOperator;
    public final TextView tvCustDetails, tvOprName, operatorNameText;

    public PostpaidBinding(ScrollView root, Button btnCustInfo, Button btnProceed, CardView cvOprImg, SmartInputField etAmount,
            SmartInputField etConfMobNo, SmartInputField etMobNo, ImageView ivOprImg, LinearLayout llCustDetails,
            LinearLayout llOperator, TextView tvCustDetails, TextView tvOprName) {
        this.root = root;
        this.btnCustInfo = btnCustInfo;
        this.btnProceed = btnProceed;
        this.cvOprImg = this.billDetailsCard = cvOprImg;
        this.etAmount = this.amountInput = etAmount;
        this.etConfMobNo = this.accountNumberInput = etConfMobNo;
        this.etMobNo = this.mobileInput = etMobNo;
        this.ivOprImg = ivOprImg;
        this.llCustDetails = llCustDetails;
        this.llOperator = llOperator;
        this.tvCustDetails = tvCustDetails;
        this.tvOprName = this.operatorNameText = tvOprName;
    }
}
