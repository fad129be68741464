/*
 * Drives a prepaid mobile recharge screen. onCreate looks up every required child view, builds the
 * binding, reads NavData for the toolbar title, starts a load coroutine, observes the view model's
 * uiState and binds click handlers to the operator row and to the plan, R-Offer and recharge
 * buttons. SessionPrefs flags decide which fields are shown, and whether rechargeMode switches to
 * CIRCLE and a circle-list request is sent. The static parsers turn several JSON response shapes
 * into insertion-ordered maps from a category name to a list of Plan, and showPlansSheet can pass
 * such a map to a bottom sheet. The short methods at the end forward to the main ones under second
 * names.
 */
package com.elnolio.activity;

import app.database.DaoQuery;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import app.dispatch2.IntentCompat;

import app.dispatch3.DialogAction;
import app.dispatch3.TypedDelegate;

import kotlin.collections.ArraysKt;

import com.elnolio.R;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;
import com.elnolio.preference.AppDatabase;

import ui.ClickBinder;

import app.handlers.ActivityLoadCoroutine;
import app.handlers.DelegatingCallback;
import app.handlers.FeatureType;
import app.handlers.PrepaidHandler;
import app.handlers.PrepaidListener;
import app.handlers.PrepaidSupplier2;

import views.ViewFinder;

import app.adapter.OperatorListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.session.SessionPrefs;

import images.OperatorImageLoader;

import merchant.mr.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.binding.PrepaidLayoutBinding;

import app.auth.PlansBottomSheetFragment;

import navigation.NavData;
import models.OperatorInfo;
import app.model.Plan;

import app.util.CoroutineUtils;

import service.ServiceType;

public final class Prepaid extends ParentActivity {
    /**
     * Assigned once in onCreate after every view lookup succeeds; read it through
     * getPrepaidBinding, which throws if it is still unset.
     */
    public PrepaidLayoutBinding prepaidBinding;
    /**
     * Created in onCreate around the prepaid DAO from the AppDatabase instance, and returned by
     * getRepository.
     */
    public TypedDelegate typedDelegate;
    public OperatorListAdapter operatorAdapter;
    public int pendingPosition;
    /**
     * Set back to null by resetForm, whichever flag resetForm receives.
     */
    public OperatorInfo selectedOperator;
    // Operator codes for which the top-up/scheme choice is not shown
    public final String[] noSchemeOperatorCodes = {"1", "4", "3", "5", "6", "9", "17", "18"};
    /**
     * Starts as RECHARGE. onCreate sets it to CIRCLE just before it sends the circle-list request,
     * and only when one of the three plan flags is on.
     */
    public FeatureType rechargeMode = FeatureType.RECHARGE;
    /**
     * Per the androidx ViewModelLazy constructor, supplier mode 1 gives the store, mode 0 the
     * factory and mode 2 the creation extras. The ApiClient is created on the first getValue,
     * which getViewModel performs.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class), new PrepaidSupplier2(this, 1), new PrepaidSupplier2(this, 0), new PrepaidSupplier2(this, 2));
    /**
     * Holds whatever list onOperatorsLoaded last received. That method clears it first, so entries
     * never pile up across calls.
     */
    public final ArrayList plansList = new ArrayList();
    public final ArrayList circleList = new ArrayList();
    public final ArrayList rOfferList = new ArrayList();
    public String currentCircleName = "";

    /**
     * Expects an object whose keys each map to an array of plan objects. A key whose value is not
     * an array is skipped, and so is an array entry that is not an object. For example,
     * {"Data":[{"rs":"199","desc":"d","validity":"28"}],"note":"x"} gives
     * {"Data":[Plan("199","d","28","","",0)]}. If an exception occurs, it is printed and the map
     * built so far is returned.
     */
    public static LinkedHashMap parsePlans(JSONObject jSONObject) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                JSONArray optJSONArray = jSONObject.optJSONArray(next);
                if (optJSONArray != null) {
                    ArrayList arrayList = new ArrayList();
                    int length = optJSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        if (optJSONObject != null) {
                            // optString without a fallback yields "" for a missing rs, desc or
                            // validity. last_update and planstatus default to "", and the last
                            // argument is always 0.
                            arrayList.add(new Plan(optJSONObject.optString("rs"), optJSONObject.optString("desc"), optJSONObject.optString("validity"), optJSONObject.optString("last_update", ""), optJSONObject.optString("planstatus", ""), 0));
                        }
                    }
                    linkedHashMap.put(next, arrayList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linkedHashMap;
    }

    /**
     * Plans come from the "records" object. Because getJSONObject and getJSONArray throw, a
     * missing "records" gives an empty map. A key whose value is not an array ends parsing at that
     * key, and the keys read before it are kept.
     */
    public static LinkedHashMap parseRecordPlans(JSONObject jSONObject) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            JSONObject optJSONObject = jSONObject.getJSONObject("records");
            Iterator<String> keys = optJSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                JSONArray jSONArray = optJSONObject.getJSONArray(next);
                ArrayList arrayList = new ArrayList();
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    // The status slot is always "" here, and last_update falls back to "" when it
                    // is absent.
                    arrayList.add(new Plan(jSONObject2.optString("rs"), jSONObject2.optString("desc"), jSONObject2.optString("validity"), jSONObject2.optString("last_update"), "", 0));
                }
                linkedHashMap.put(next, arrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linkedHashMap;
    }

    /**
     * Reads data.plans and groups each plan under its planName, keeping the order in which names
     * first appear. Plans named A, B, A give {A:[p1,p3], B:[p2]}. A plan with no planName is
     * grouped under "". A missing data or plans entry is caught and gives an empty map.
     */
    public static LinkedHashMap parseDataPlans(JSONObject jSONObject) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("plans");
            ArrayList arrayList = new ArrayList();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                String optString = jSONObject2.optString("planName");
                // Fields are mapped differently from the other parsers: amount becomes the price,
                // specialTag fills the status slot and isPopular defaults to 0.
                Plan plan = new Plan(jSONObject2.optString("amount"), jSONObject2.optString("planDescription"), jSONObject2.optString("validity"), jSONObject2.optString("updatedOn"), jSONObject2.optString("specialTag"), jSONObject2.optInt("isPopular", 0));
                arrayList.add(plan);
                // Plans are grouped by their plan name
                if (!linkedHashMap.containsKey(optString)) {
                    linkedHashMap.put(optString, new ArrayList());
                }
                // The key was put just above if it was absent, so checkNotNull cannot fail at this
                // point.
                List list = (List) linkedHashMap.get(optString);
                Intrinsics.checkNotNull(list);
                list.add(plan);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linkedHashMap;
    }

    /**
     * Entries use the upper-case RS and DESC keys. Validity and update time are "" and the status
     * is "N/A". All offers go under the single key "R-Offer".
     */
    public static LinkedHashMap parseROffers(JSONArray jSONArray) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            ArrayList arrayList = new ArrayList();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    arrayList.add(new Plan(optJSONObject.optString("RS"), optJSONObject.optString("DESC"), "", "", "N/A", 0));
                }
            }
            // Empty input, or input with no object entries, returns an empty map rather than an
            // "R-Offer" key with an empty list.
            if (!arrayList.isEmpty()) {
                linkedHashMap.put("R-Offer", arrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linkedHashMap;
    }

    public final PrepaidLayoutBinding getPrepaidBinding() {
        PrepaidLayoutBinding prepaidLayoutBinding = this.prepaidBinding;
        if (prepaidLayoutBinding == null) {
            // This call always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("prepaidBinding");
            throw null;
        }
        return prepaidLayoutBinding;
    }

    public final ApiClient getViewModel() {
        return (ApiClient) this.viewModelLazy.getValue();
    }

    /**
     * Only makes views visible and never hides any. str is passed to the circle spinner as the
     * item to select. R-Offer needs MPlan or EZTMPlan, while the plan button and circle spinner
     * also appear for Mobikwik.
     */
    public final void showRechargeFields(String str) {
        getPrepaidBinding().llOperator.setVisibility(View.VISIBLE);
        getPrepaidBinding().etAmount.setVisibility(View.VISIBLE);
        SessionPrefs userSession = SessionPrefs.instance;
        // The confirm-number field appears only when the session asks for confirmation fields.
        if (userSession.isConfirmFields()) {
            getPrepaidBinding().etConfMobileNo.setVisibility(View.VISIBLE);
        }
        ((Button) getPrepaidBinding().btnRecharge).setVisibility(View.VISIBLE);
        if (userSession.isMPlan() || userSession.isEZTMPlan()) {
            ((Button) getPrepaidBinding().btnROffer).setVisibility(View.VISIBLE);
        }
        if (userSession.isMPlan() || userSession.isMobikwik() || userSession.isEZTMPlan()) {
            getPrepaidBinding().btnPlan.setVisibility(View.VISIBLE);
            getPrepaidBinding().spCircle.setVisibility(View.VISIBLE);
            getPrepaidBinding().spCircle.selectItem(str);
        }
    }

    /**
     * Shows the same fields as showRechargeFields, except that no circle item is selected.
     */
    public final void showFieldsAndSelectOperator() {
        getPrepaidBinding().llOperator.setVisibility(View.VISIBLE);
        ((Button) getPrepaidBinding().btnRecharge).setVisibility(View.VISIBLE);
        getPrepaidBinding().etAmount.setVisibility(View.VISIBLE);
        SessionPrefs userSession = SessionPrefs.instance;
        if (userSession.isConfirmFields()) {
            getPrepaidBinding().etConfMobileNo.setVisibility(View.VISIBLE);
        }
        if (userSession.isMPlan() || userSession.isMobikwik() || userSession.isEZTMPlan()) {
            getPrepaidBinding().spCircle.setVisibility(View.VISIBLE);
            getPrepaidBinding().btnPlan.setVisibility(View.VISIBLE);
            if (userSession.isMPlan() || userSession.isEZTMPlan()) {
                ((Button) getPrepaidBinding().btnROffer).setVisibility(View.VISIBLE);
            }
        }
        // Runs last, after the fields are visible, and fires the handler onCreate bound to
        // llOperator.
        getPrepaidBinding().llOperator.performClick();
    }

    /**
     * Clears the amount, the confirm number, the operator image, name and circle, and moves the
     * spinner back to index 0. The mobile number is cleared only when z is true.
     */
    public final void resetForm(boolean z) {
        this.selectedOperator = null;
        getPrepaidBinding().etAmount.clearText();
        ((CardView) getPrepaidBinding().cvOprImg).setVisibility(View.GONE);
        ((TextView) getPrepaidBinding().tvOprName).setText("Select Operator");
        getPrepaidBinding().tvCircle.setText("N/A");
        getPrepaidBinding().spCircle.setDefaultSelection(0);
        getPrepaidBinding().etConfMobileNo.clearText();
        if (z) {
            getPrepaidBinding().etMobileNo.clearText();
        }
    }

    /**
     * Shows the chosen operator's name and logo, and for the plan flags the circle spinner, then
     * moves focus to the amount field.
     */
    public final void onOperatorSelected(OperatorInfo operatorInfo) {
        getPrepaidBinding().llOperator.setVisibility(View.VISIBLE);
        ((CardView) getPrepaidBinding().cvOprImg).setVisibility(View.VISIBLE);
        ((TextView) getPrepaidBinding().tvOprName).setText(operatorInfo.serviceName);
        String code = operatorInfo.serviceID;
        // serviceID and oprImage must both be non-null. checkNotNull throws before any image
        // loading starts.
        Intrinsics.checkNotNull(code);
        String logo = operatorInfo.oprImage;
        Intrinsics.checkNotNull(logo);
        // Passes "pr", the operator code and the logo value to the loader, which fills ivOprImg.
        OperatorImageLoader.load(this, "pr", code, logo, getPrepaidBinding().ivOprImg, new DaoQuery(9));
        SessionPrefs userSession = SessionPrefs.instance;
        if (userSession.isMPlan() || userSession.isMobikwik() || userSession.isEZTMPlan()) {
            getPrepaidBinding().spCircle.setVisibility(View.VISIBLE);
        }
        getPrepaidBinding().etAmount.requestFocus();
        String str = operatorInfo.serviceID;
        // With the ATS flag on, code "4" is in noSchemeOperatorCodes and gives GONE, while code
        // "2" gives VISIBLE. With the flag off, the group is GONE for every code.
        if (str != null) {
            // The top-up/scheme choice is hidden when disabled or for the listed operators
            ((RadioGroup) getPrepaidBinding().rgTopScheme).setVisibility((!((Boolean) SessionPrefs.isATSStatusProperty.getValue(userSession, SessionPrefs.properties[45])).booleanValue() || ArraysKt.contains(this.noSchemeOperatorCodes, str)) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The superclass onCreate must run before the layout is inflated and set.
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_prepaid, null, false);
        // i always holds the ID being looked up, so the exception at the end names the first view
        // that was not found.
        int i = R.id.btnPlan;
        Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.btnPlan);
        if (button != null) {
            i = R.id.btnROffer;
            Button button2 = (Button) ViewFinder.findChildViewById(inflate, R.id.btnROffer);
            if (button2 != null) {
                i = R.id.btnRecharge;
                Button button3 = (Button) ViewFinder.findChildViewById(inflate, R.id.btnRecharge);
                if (button3 != null) {
                    i = R.id.cvOprImg;
                    CardView cardView = (CardView) ViewFinder.findChildViewById(inflate, R.id.cvOprImg);
                    if (cardView != null) {
                        i = R.id.etAmount;
                        SmartInputField smartInputField = (SmartInputField) ViewFinder.findChildViewById(inflate, R.id.etAmount);
                        if (smartInputField != null) {
                            i = R.id.etConfMobileNo;
                            SmartInputField smartInputField2 = (SmartInputField) ViewFinder.findChildViewById(inflate, R.id.etConfMobileNo);
                            if (smartInputField2 != null) {
                                i = R.id.etMobileNo;
                                SmartInputField smartInputField3 = (SmartInputField) ViewFinder.findChildViewById(inflate, R.id.etMobileNo);
                                if (smartInputField3 != null) {
                                    i = R.id.ivOprImg;
                                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ivOprImg);
                                    if (imageView != null) {
                                        i = R.id.llOperator;
                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llOperator);
                                        if (linearLayout != null) {
                                            // The inflated root itself must be a NestedScrollView,
                                            // because it becomes the binding's root and the
                                            // content view.
                                            NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                                            i = R.id.rbScheme;
                                            RadioButton radioButton = (RadioButton) ViewFinder.findChildViewById(inflate, R.id.rbScheme);
                                            if (radioButton != null) {
                                                i = R.id.rbTopup;
                                                // rbTopup must exist, but it is only checked and is
                                                // not kept in the binding.
                                                if ((RadioButton) ViewFinder.findChildViewById(inflate, R.id.rbTopup) != null) {
                                                    i = R.id.rgTopScheme;
                                                    RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(inflate, R.id.rgTopScheme);
                                                    if (radioGroup != null) {
                                                        i = R.id.spCircle;
                                                        CommonSpinnerView commonSpinnerView = (CommonSpinnerView) ViewFinder.findChildViewById(inflate, R.id.spCircle);
                                                        if (commonSpinnerView != null) {
                                                            i = R.id.tvCircle;
                                                            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvCircle);
                                                            if (textView != null) {
                                                                i = R.id.tvOprName;
                                                                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvOprName);
                                                                if (textView2 != null) {
                                                                    this.prepaidBinding = new PrepaidLayoutBinding(nestedScrollView, button, button2, button3, cardView, smartInputField, smartInputField2, smartInputField3, imageView, linearLayout, radioButton, radioGroup, commonSpinnerView, textView, textView2);
                                                                    setContentView((NestedScrollView) getPrepaidBinding().rootView);
                                                                    // Needs the built binding, so it runs after
                                                                    // setContentView.
                                                                    this.typedDelegate = new TypedDelegate(AppDatabase.lock.getInstance(this).prepaidDao());
                                                                    Intent intent = getIntent();
                                                                    Serializable serializable;
                                                                    // On API 33 and later the IntentCompat helper reads
                                                                    // the extra. Older versions read "NAV_DATA" directly
                                                                    // and drop any value that is not a NavData.
                                                                    if (Build.VERSION.SDK_INT >= 33) {
                                                                        serializable = IntentCompat.getNavData(intent);
                                                                    } else {
                                                                        Serializable navExtra = intent.getSerializableExtra("NAV_DATA");
                                                                        serializable = (NavData) (navExtra instanceof NavData ? navExtra : null);
                                                                    }
                                                                    NavData navData = (NavData) serializable;
                                                                    // The screen cannot start without NavData: a missing
                                                                    // extra throws here before anything else is wired.
                                                                    Intrinsics.checkNotNull(navData);
                                                                    // Concatenating with "" turns a null title into the
                                                                    // text "null" rather than throwing.
                                                                    setToolbarTitle("" + navData.title);
                                                                    CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ActivityLoadCoroutine(this, null, 4), 3);
                                                                    // The observer is tied to this activity's lifecycle,
                                                                    // so uiState updates reach PrepaidHandler mode 0
                                                                    // only while the activity is active.
                                                                    getViewModel().uiState.observe(this, new DelegatingCallback(new PrepaidHandler(this, 0), 11));
                                                                    getPrepaidBinding().etMobileNo.setOnTextChanged(new PrepaidListener(this, 4));
                                                                    SessionPrefs userSession = SessionPrefs.instance;
                                                                    // Only when all plan flags and the operator check
                                                                    // are off does the mobile field's next step go
                                                                    // straight to the operator row.
                                                                    if (!userSession.isMPlan() && !userSession.isMobikwik() && !userSession.isEZTMPlan() && !userSession.isOperatorCheck()) {
                                                                        getPrepaidBinding().etMobileNo.setNextFieldId(R.id.llOperator);
                                                                    }
                                                                    ClickBinder.bind(getPrepaidBinding().llOperator, new PrepaidHandler(this, 4));
                                                                    ClickBinder.bind(getPrepaidBinding().btnPlan, new PrepaidHandler(this, 5));
                                                                    ClickBinder.bind((Button) getPrepaidBinding().btnROffer, new PrepaidHandler(this, 6));
                                                                    ClickBinder.bind((Button) getPrepaidBinding().btnRecharge, new PrepaidHandler(this, 7));
                                                                    // The circle list is only needed when a plan feature is enabled
                                                                    if (userSession.isMPlan() || userSession.isMobikwik() || userSession.isEZTMPlan()) {
                                                                        this.rechargeMode = FeatureType.CIRCLE;
                                                                        // The response to this request reaches the uiState
                                                                        // observer registered above, with rechargeMode
                                                                        // already set to CIRCLE.
                                                                        ApiClient.sendRequest(getViewModel(), this, "<REQTYPE>GCRL</REQTYPE>", "GetMplanCircleList", ServiceType.OTHER, false, 48);
                                                                        return;
                                                                    }
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. The resource name of i is turned
        // into the error message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Renders str as HTML in a cancelable dialog, using a null base URL. The page's web client and
     * the dialog share dialogAction.
     */
    public final void showHtmlDialog(String str) {
        DialogAction dialogAction = new DialogAction(this, str, new PrepaidHandler(this, 3));
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new listeners.OnEntryClickListener(4, dialogAction));
        webView.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(webView);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // -1 is opaque white. The size is 92% of the screen width and 80% of the height, so a
            // 1080 by 2400 screen gives 993 by 1920, because the casts truncate.
            window.setBackgroundDrawable(new ColorDrawable(-1));
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.92d), (int) (getResources().getDisplayMetrics().heightPixels * 0.8d));
        }
        // Assigned after show(), so dialogAction holds the live dialog from this point on.
        dialogAction.dialog = dialog;
    }

    public final void showPlansSheet(ArrayList arrayList, LinkedHashMap linkedHashMap) {
        // The sheet is shown under the tag "PlansBottomSheet", and PrepaidHandler mode 2 receives
        // its callbacks.
        new PlansBottomSheetFragment(arrayList, linkedHashMap, new PrepaidHandler(this, 2)).show(getSupportFragmentManager(), "PlansBottomSheet");
    }

    public static final int DEFAULT_MODE = 0;

    // Names the handlers and the operator loader use for the members above.
    public final TypedDelegate getRepository() {
        return this.typedDelegate;
    }

    /**
     * Replaces the whole content of plansList with list.
     */
    public final void onOperatorsLoaded(List list) {
        this.plansList.clear();
        this.plansList.addAll(list);
    }

    /**
     * Gives the same result as parseDataPlans for the same input.
     */
    public static LinkedHashMap parsePlanData(JSONObject jSONObject) {
        return parseDataPlans(jSONObject);
    }

    /**
     * Gives the same result as parsePlans for the same input.
     */
    public static LinkedHashMap parseRechargePlans(JSONObject jSONObject) {
        return parsePlans(jSONObject);
    }

    /**
     * Forwards str unchanged as the circle to select.
     */
    public final void showRechargeViews(String str) {
        showRechargeFields(str);
    }

    /**
     * Same effect as showFieldsAndSelectOperator, including the click on the operator row.
     */
    public final void showDefaultViews() {
        showFieldsAndSelectOperator();
    }

    /**
     * Opens the same "PlansBottomSheet" that showPlansSheet opens.
     */
    public final void showPlansBottomSheet(ArrayList arrayList, LinkedHashMap linkedHashMap) {
        showPlansSheet(arrayList, linkedHashMap);
    }

    /**
     * z keeps its meaning: true also clears the mobile number.
     */
    public final void resetOperatorSelection(boolean z) {
        resetForm(z);
    }
}
