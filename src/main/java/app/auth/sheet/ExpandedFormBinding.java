package app.auth.sheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;


import com.elnolio.R;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;
import com.google.android.material.chip.ChipGroup;

/**
 * Binding of the report filter sheet (bottomsheet_filter_report): titleText closes, subtitleText/detailText show
 * the from/to dates, firstButton applies and secondButton cancels.
 */
public final class ExpandedFormBinding {
    public final ScrollView root;
    public final TextView titleText, subtitleText, detailText;
    public final ChipGroup chipGroup;
    public final LinearLayout layoutOne, llDateView, llTrnStatusView;
    public final CommonSpinnerView spMember, spStatus, spOperator, spTrnMode;
    public final RadioGroup rgWalletSelection;
    public final RadioButton rbRegular;
    public final SmartInputField etSenderMob, etRecMob, etTrnNo, etCustNo;
    public final Button firstButton, secondButton;

    private ExpandedFormBinding(ScrollView root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.tvFilterClose);
        this.subtitleText = root.findViewById(R.id.tvFromDate);
        this.detailText = root.findViewById(R.id.tvToDate);
        this.chipGroup = root.findViewById(R.id.chipGroup);
        this.layoutOne = root.findViewById(R.id.llButtons);
        this.llDateView = root.findViewById(R.id.llDateView);
        this.llTrnStatusView = root.findViewById(R.id.llTrnStatusView);
        this.spMember = root.findViewById(R.id.spMember);
        this.spStatus = root.findViewById(R.id.spStatus);
        this.spOperator = root.findViewById(R.id.spOperator);
        this.spTrnMode = root.findViewById(R.id.spTrnMode);
        this.rgWalletSelection = root.findViewById(R.id.rgWalletSelection);
        this.rbRegular = root.findViewById(R.id.rbRegular);
        this.etSenderMob = root.findViewById(R.id.etSenderMob);
        this.etRecMob = root.findViewById(R.id.etRecMob);
        this.etTrnNo = root.findViewById(R.id.etTrnNo);
        this.etCustNo = root.findViewById(R.id.etCustNo);
        this.firstButton = root.findViewById(R.id.btnApply);
        this.secondButton = root.findViewById(R.id.btnCancel);
    }

    public static ExpandedFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bottomsheet_filter_report, parent, false);
        if (attachToParent) parent.addView(view);
        return new ExpandedFormBinding((ScrollView) view);
    }

    public ScrollView getRoot() {
        return root;
    }
}
