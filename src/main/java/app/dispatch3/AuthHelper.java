package app.dispatch3;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Merged class (R8). Role used by PlansBottomSheetFragment: view binding of bottomsheet_plans
 * (root, tabLayout, vpPager).
 */
public class AuthHelper implements app.auth.PinResultListener, kotlin.jvm.functions.Function0<Object> {
    public LinearLayout root;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /** Other roles (added for ParentActivity): kind + two captured objects, or the activity alone. */
    public int kind = -1;
    public Object first;
    public Object second;

    public AuthHelper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public AuthHelper(android.app.Activity activity) {
        this.first = activity;
    }

    /** kind 5: once the SMS PIN is verified, the confirmed top-up request (second) goes out (f8.ActivityRunner). */
    @Override
    public void dispatchAction(String pin) {
        com.elnolio.activity.TopupReqActivity activity = (com.elnolio.activity.TopupReqActivity) first;
        activity.apiCallType = app.session.ApiCallType.SUBMIT;   // the reply is the request's result, not a bank list
        merchant.mr.ApiClient.sendRequest((merchant.mr.ApiClient) activity.viewModel.getValue(), activity, (String) second,
                activity.getApiUrl(), service.ServiceType.SERVICE, false, 48);
    }

    /**
     * kind 25: Pay of NPPBeneListActivity's payment dialog (first) sends the transfer of the pending amount to the chosen
     * beneficiary in the mode (second), as the common DMR transfer does without its SPTP and OTP.
     */
    @Override
    public Object invoke() {
        com.elnolio.nppDMR.activities.NPPBeneListActivity activity = (com.elnolio.nppDMR.activities.NPPBeneListActivity) first;
        activity.currentStep = app.session.ApiCallType.SUBMIT;
        StringBuilder builder = format.MessageFormatter.start("<REQTYPE>NTR</REQTYPE><BNKPP>", activity.bankId, "</BNKPP><CM>",
                activity.getBinding().textTwo.getText().toString(), "</CM><RNO>");
        v4.XmlRequestBuilder.append(builder, activity.senderInfo.rno, "</RNO><AMT>", activity.pendingMobile, "</AMT><TTYP>");
        v4.XmlRequestBuilder.append(builder, (String) second, "</TTYP><GI></GI><TMOD>APP</TMOD><LT>", app.session.BeneficiaryFieldKeys.latitude, "</LT><LG>");
        merchant.mr.ApiClient.request(activity.getViewModel(), activity, format.MessageFormatter.finish(builder, app.session.BeneficiaryFieldKeys.longitude,
                "</LG><GAC>", app.session.BeneficiaryFieldKeys.accuracy, "</GAC>"), "NPP_TransactionRequest", service.ServiceType.DMR, false, 48);
        return kotlin.Unit.INSTANCE;
    }

    public AuthHelper(LinearLayout root, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
