package app.dispatch3;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Merged class (R8). Role used by PlansBottomSheetFragment: view binding of bottomsheet_plans
 * (root, tabLayout, vpPager).
 */
public class AuthHelper implements app.auth.PinResultListener {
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

    public AuthHelper(LinearLayout root, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
