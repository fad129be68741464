package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

/** View binding of activity_prepaid. The second names are the ones the handlers use. */
public final class PrepaidLayoutBinding {
    public final NestedScrollView rootView;
    public final Button btnPlan, btnROffer, btnRecharge;
    public final CardView cvOprImg;
    public final SmartInputField etAmount, etConfMobileNo, etMobileNo;
    public final SmartInputField amountField, confirmMobileField, mobileField, numberField, mobileInput;
    public final ImageView ivOprImg;
    public final LinearLayout llOperator;
    public final RadioButton rbScheme, checkBox;
    public final RadioGroup rgTopScheme, radioGroup;
    public final CommonSpinnerView spCircle, circleSpinner;
    public final TextView tvCircle, circleText, tvOprName;

    public PrepaidLayoutBinding(NestedScrollView rootView, Button btnPlan, Button btnROffer, Button btnRecharge, CardView cvOprImg,
            SmartInputField etAmount, SmartInputField etConfMobileNo, SmartInputField etMobileNo, ImageView ivOprImg,
            LinearLayout llOperator, RadioButton rbScheme, RadioGroup rgTopScheme, CommonSpinnerView spCircle,
            TextView tvCircle, TextView tvOprName) {
        this.rootView = rootView;
        this.btnPlan = btnPlan;
        this.btnROffer = btnROffer;
        this.btnRecharge = btnRecharge;
        this.cvOprImg = cvOprImg;
        this.etAmount = this.amountField = etAmount;
        this.etConfMobileNo = this.confirmMobileField = etConfMobileNo;
        this.etMobileNo = this.mobileField = this.numberField = this.mobileInput = etMobileNo;
        this.ivOprImg = ivOprImg;
        this.llOperator = llOperator;
        this.rbScheme = this.checkBox = rbScheme;
        this.rgTopScheme = this.radioGroup = rgTopScheme;
        this.spCircle = this.circleSpinner = spCircle;
        this.tvCircle = this.circleText = tvCircle;
        this.tvOprName = tvOprName;
    }
}
