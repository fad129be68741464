/*
 * Runs a utility bill payment screen: onCreate checks and binds the layout, reads the navigation
 * extra, registers observers and click listeners, then starts a loading coroutine. Once an
 * operator is in selectedOperator, fetchFieldList sends a field-list request for it.
 * renderFieldsOrMessage then builds one spinner or input view per FieldInfo in fieldList and tags
 * each "FIELD_" plus the field id. buildFieldPayload later finds those views by the same tag to
 * validate them and serialize them, so fieldList and the rendered views must stay in step.
 * confirmPayment combines both outputs into a confirmation dialog, and every view access depends
 * on onCreate having assigned the binding first.
 */
package com.elnolio.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.dispatch2.IntentCompat;
import app.dispatch3.TypedDelegate;

import app.binding.UtilityBillBinding;

import com.elnolio.R;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;
import com.elnolio.preference.AppDatabase;

import app.database.DaoQuery;

import callbacks.ActivityCallback;

import app.handlers.UtilityBillCallback;
import app.handlers.ConfirmDialogHandler;
import app.handlers.FieldType;
import app.handlers.ViewModelFactory;
import app.handlers.DelegatingCallback;
import app.handlers.ActivityLoadCoroutine;

import popups.SelectDialogHelper;

import app.adapter.OperatorListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import app.menu.click.ClickListenerWrapper;

import images.OperatorImageLoader;

import merchant.mr.ApiClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import navigation.NavData;
import models.OperatorInfo;
import models.FieldInfo;

import v4.XmlRequestBuilder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.text.StringsKt;

import service.ServiceType;

import app.auth.DialogUtils;

public final class UtilityBillActivity extends ParentActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays "" unless onCreate finds a "serType" parameter in the navigation data.
     */
    public String serviceType;
    /**
     * Holds the view model lazily through the three ViewModelFactory instances; getViewModel
     * resolves it.
     */
    public final ViewModelLazy utilityViewModel;
    /**
     * Used as both the picker's item list and the adapter's data in showOperatorPicker.
     */
    public final ArrayList<OperatorInfo> operatorList;
    /**
     * Its order sets both the order of views in llFieldDetails and the order of pairs in the
     * request payload.
     */
    public final ArrayList<FieldInfo> fieldList;
    /**
     * Stays null until an operator is chosen; fetchFieldList and confirmPayment show a "Field
     * Missing!" dialog instead of proceeding while it is null.
     */
    public OperatorInfo selectedOperator;
    /**
     * View tags are this prefix plus the field id, so id "12" gives "FIELD_12"; updateMasterValue
     * strips the prefix to recover the id.
     */
    public final String fieldTagPrefix = "FIELD_";
    public TypedDelegate utilityRepository;
    public UtilityBillBinding utilityBillBinding;

    public String pendingInput = "";
    public boolean isGPlayUser;

    /**
     * Starts at IMAGE; fetchFieldList moves it to FIELD before sending its request.
     */
    public FieldType currentStage = FieldType.IMAGE;
    /**
     * Indexes only the spinner views inside updateMasterValue, so the default 0 selects the first
     * spinner.
     */
    public int selectedIndex;
    /**
     * Both events are observed in onCreate with the activity as lifecycle owner.
     */
    public final androidx.lifecycle.MutableLiveData<Integer> fieldErrorEvent = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<String> masterValueEvent = new androidx.lifecycle.MutableLiveData<>();

    public UtilityBillActivity() {
        ViewModelFactory factory = new ViewModelFactory(this, 0);
        // ViewModelLazy only stores the class and factories here; the view model is created on the
        // first getValue call.
        this.utilityViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ApiClient.class),
                new ViewModelFactory(this, 1),
                factory,
                new ViewModelFactory(this, 2));
        this.operatorList = new ArrayList();
        this.fieldList = new ArrayList();
        this.serviceType = "";
    }

    public final ApiClient getViewModel() {
        // Resolves the lazy view model on first use and returns the same instance on later calls.
        return (ApiClient) this.utilityViewModel.getValue();
    }

    /**
     * Builds a small XML fragment keyed by the operator's serviceID and sends it through
     * ApiClient.sendRequest under the "UB_GetFieldList" name.
     */
    public final void fetchFieldList() {
        OperatorInfo operator = this.selectedOperator;
        if (operator == null) {
            DialogUtils.showStatusDialog(2, this, "Field Missing!", "Please select operator first");
            return;
        }
        this.currentStage = FieldType.FIELD;
        String operatorId = operator.serviceID;
        // Throws if the selected operator has no serviceID, so no request is sent without one.
        Intrinsics.checkNotNull(operatorId);

        // For serviceID "45" this yields "<REQTYPE>UBGFL</REQTYPE><SID>45</SID>".
        String xml = "<REQTYPE>UBGFL</REQTYPE><SID>" + operatorId + "</SID>";

        ApiClient.sendRequest(getViewModel(), this, xml, "UB_GetFieldList", ServiceType.SERVICE, true, 32);
    }

    /**
     * Makes two passes over fieldList: the first validates fields and returns null at the first
     * failure, and the second serializes every field. With isConfirmation false, fields "A" typed
     * "123" and spinner "B" set to "X" give "A|123$B|X$", which is trimmed to "A|123$B|X". With
     * isConfirmation true they give "LabelA : 123\nLabelB : X". confirmPayment relaxes the checks
     * on amount fields and replaces their value with "1".
     */
    public final String buildFieldPayload(boolean confirmPayment, boolean isConfirmation) {
        Object object;
        FieldInfo field;
        StringBuilder strBuilder = new StringBuilder();

        // Validate the required fields first; null means one of them is not filled in
        for (int index = 0; index < fieldList.size(); index++) {
            Object obj = fieldList.get(index);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            FieldInfo field1 = (FieldInfo) obj;
            boolean isRequired = field1.required;
            String fieldId1 = field1.id;
            String fieldType = field1.type;


            // The case-insensitive "master"/"choice" test matches the one in
            // renderFieldsOrMessage, so each field is looked up as the same view type it was built
            // as.
            if (fieldType.equalsIgnoreCase("master") || fieldType.equalsIgnoreCase("choice")) {
                CommonSpinnerView spinner = (CommonSpinnerView) ((LinearLayout) getUtilityBillBinding().llFieldDetails).findViewWithTag(this.fieldTagPrefix + fieldId1);
                // Validation happens only when both the field definition and the spinner are
                // marked required; a position of -1 or the default position counts as unselected.
                if (isRequired && spinner.isRequired) {
                    if (spinner.selectedPosition == -1 || spinner.selectedPosition == spinner.defaultPosition) {
                        TextView labelText = spinner.labelText;
                        if (labelText == null) {
                            // Throws if the spinner's label view was never set up, before any
                            // error text can be shown.
                            Intrinsics.throwUninitializedPropertyAccessException("labelText");
                            throw null;
                        }
                        spinner.showError("Please select " + labelText.getText());
                        return null;
                    } else {
                        spinner.clearError();
                    }
                }
            } else {
                // The tag lookup depends on renderFieldsOrMessage having added this field's view;
                // without that it returns null.
                SmartInputField inputField = ((LinearLayout) getUtilityBillBinding().llFieldDetails).findViewWithTag(this.fieldTagPrefix + fieldId1);
                if (isRequired) {
                    // In confirm-payment mode, amount fields are never checked and other fields
                    // are checked only when verifyRequired is set; otherwise every required input
                    // is validated.
                    if (confirmPayment) {
                        if (!field1.isAmount && field1.verifyRequired && !inputField.validate(false)) {
                            return null;
                        }

                    } else if (!inputField.validate(false)) {
                        return null;
                    }
                }
            }
        }

        // Either "id|value$" pairs for the request or "label : value" lines for the summary
        for (int index = 0; index < fieldList.size(); index++) {
            object = fieldList.get(index);
            Intrinsics.checkNotNullExpressionValue(object, "get(...)");
            field = (FieldInfo) object;
            String fieldLabel = field.label;
            String fieldType = field.type;
            String fieldId = field.id;

            if (fieldType.equalsIgnoreCase("master") || fieldType.equalsIgnoreCase("choice")) {
                CommonSpinnerView spinner = (CommonSpinnerView) ((LinearLayout) getUtilityBillBinding().llFieldDetails).findViewWithTag(this.fieldTagPrefix + fieldId);

               if (!isConfirmation) {
                    strBuilder.append(fieldId).append("|").append(spinner.getSelectedValue()).append("$");
                } else {
                    strBuilder.append(fieldLabel).append(" : ").append(spinner.getSelectedValue()).append("\n");
                }

            } else {
                SmartInputField inputField = ((LinearLayout) getUtilityBillBinding().llFieldDetails).findViewWithTag(this.fieldTagPrefix + fieldId);

                if (!isConfirmation)
                    if (confirmPayment && field.isAmount) {
                        strBuilder.append(fieldId).append("|1").append("$");
                    } else {
                        strBuilder.append(fieldId).append("|").append(inputField.getText()).append("$");
                    }
                else {
                    strBuilder.append(fieldLabel).append(" : ").append(inputField.getText()).append("\n");
                }
            }
        }

        String result = strBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        // Drops the last character, which is the trailing "$" separator or "\n" line break.
        String finalPayload = result.substring(0, strBuilder.length() - 1);
        Intrinsics.checkNotNullExpressionValue(finalPayload, "substring(...)");

        return finalPayload;
    }

    /**
     * Valid only after onCreate has assigned the binding; an earlier call fails through throwUninitializedPropertyAccessException
     * instead of returning null.
     */
    public final UtilityBillBinding getUtilityBillBinding() {
        UtilityBillBinding binding = this.utilityBillBinding;
        if (binding != null) return binding;
        Intrinsics.throwUninitializedPropertyAccessException("utilityBillBinding");
        throw null;
    }

    public final void showOperatorPicker() {
        UtilityBillCallback listener = new UtilityBillCallback(this, 7);
        ActivityCallback onClosed = new ActivityCallback(8, this);
        // The same operatorList instance goes to both the dialog helper and the adapter; listener
        // and onClosed carry the selection and close callbacks.
        SelectDialogHelper.show(this, this.operatorList, new OperatorListAdapter(this, "", this.operatorList, listener, onClosed), false);
    }

    /**
     * Clears earlier views first, so calling it again replaces the fields instead of stacking
     * them. With showForm false it shows only msg; otherwise it builds views from fieldList in
     * order and finishes with updateMasterValue.
     */
    public final void renderFieldsOrMessage(String msg, boolean showForm) {
        FieldInfo field;
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (((LinearLayout) getUtilityBillBinding().llFieldDetails).getChildCount() != 0) {
            ((LinearLayout) getUtilityBillBinding().llFieldDetails).removeAllViews();
        }

        // Message mode hides both buttons and the field list.
        if (!showForm) {
            ((Button) getUtilityBillBinding().btnPay).setVisibility(View.GONE);
            ((Button) getUtilityBillBinding().btnVerify).setVisibility(View.GONE);
            ((TextView) getUtilityBillBinding().txtMessage).setVisibility(View.VISIBLE);
            ((LinearLayout) getUtilityBillBinding().llFieldDetails).setVisibility(View.GONE);
            ((TextView) getUtilityBillBinding().txtMessage).setText(msg);
            // Returns before the build loop, so fieldList is ignored and updateMasterValue does
            // not run in message mode.
            return;
        }

        ((TextView) getUtilityBillBinding().txtMessage).setVisibility(View.GONE);
        ((LinearLayout) getUtilityBillBinding().llFieldDetails).setVisibility(View.VISIBLE);

        Iterator iterator = fieldList.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            Intrinsics.checkNotNullExpressionValue(obj, "next(...)");
            field = (FieldInfo) obj;

            boolean isRequired = field.required;
            String fieldLabel = field.label;
            String fieldId = field.id;
            String fieldType = field.type;

            if (fieldType.equalsIgnoreCase("master") || fieldType.equalsIgnoreCase("choice")) {
                // Spinners get the tag, label and required flag only; unlike input fields, no
                // spacer is added before them.
                CommonSpinnerView spinner = new CommonSpinnerView(this, null, 6);
                spinner.setTag(this.fieldTagPrefix + fieldId);
                spinner.setLabel(fieldLabel);
                spinner.setRequired(isRequired);
                ((LinearLayout) getUtilityBillBinding().llFieldDetails).addView(spinner);
                continue;
            }

            SmartInputField inputField = new SmartInputField(this);
            inputField.setTag(this.fieldTagPrefix + fieldId);

            StringBuilder strBuilder = new StringBuilder();
            // Colons are removed from the label, or "Label" is used when it is empty, and the
            // result is joined with ":".
            String labelText = XmlRequestBuilder.join(strBuilder,
                    !TextUtils.isEmpty(fieldLabel) ? fieldLabel.replace(":", "") : "Label", ":");

            if (isRequired) {
                // Red asterisk in front of the colon marks a required field
                inputField.labelView.setText(Html.fromHtml(labelText.replace(":", "<font color='#FF0000'>*</font>:")));
            } else {
                inputField.labelView.setText(labelText);
            }

            // For the label "Account No:" the hint becomes "Enter Account No"; an empty label
            // gives an empty hint.
            String hintText = TextUtils.isEmpty(fieldLabel) ? "" : "Enter " + fieldLabel.replace(":", "");
            inputField.inputView.setHint(hintText);

            inputField.setRequired(isRequired);
            // isAmount wins over a "numeric" type; setAmountField later finds the amount field by
            // this same input mode 11.
            if (field.isAmount) {
                inputField.setInputMode(11);
            } else if (fieldType.equalsIgnoreCase("numeric")) {
                inputField.setInputMode(12);
            }
            // The field definition's maxLength caps the input length.
            inputField.setMaxLength(field.maxLength);

            // The font is looked up twice; the label only gets its color when the second lookup
            // returns a typeface.
            Typeface semiBoldTypeface = ResourcesCompat.getFont(this, R.font.semi_bold);
            if (semiBoldTypeface != null) {
                inputField.inputView.setTypeface(semiBoldTypeface);
            }
            Typeface semiBoldTypeface1 = ResourcesCompat.getFont(this, R.font.semi_bold);
            if (semiBoldTypeface1 != null) {
                inputField.labelView.setTypeface(semiBoldTypeface1);
                inputField.labelView.setTextColor(getColor(R.color.colorPrimaryApp));
            }

            LinearLayout.LayoutParams params;
            View space1 = new View(this);
            // Adds a 10 by 15 pixel spacer view above each input field.
            params = new LinearLayout.LayoutParams(10, 15);
            space1.setLayoutParams(params);
            ((LinearLayout) getUtilityBillBinding().llFieldDetails).addView(space1);

            ((LinearLayout) getUtilityBillBinding().llFieldDetails).addView(inputField);
        }

        // Runs after every view has been added, so the spinner list it scans is complete.
        updateMasterValue();
    }

    /**
     * Requires selectedOperator and its code to be non-null; checkNotNull stops here otherwise.
     */
    public final void showSelectedOperator() {
        TextView textView = (TextView) getUtilityBillBinding().tvOprName;
        OperatorInfo operatorInfo = this.selectedOperator;
        Intrinsics.checkNotNull(operatorInfo);
        textView.setText(operatorInfo.serviceName);
        ((CardView) getUtilityBillBinding().cvOprImg).setVisibility(View.VISIBLE);

        OperatorInfo operatorInfo2 = this.selectedOperator;
        Intrinsics.checkNotNull(operatorInfo2);
        String commonCode = operatorInfo2.serviceID;
        Intrinsics.checkNotNull(commonCode);

        // The image is requested with the same serviceID that fetchFieldList sends.
        OperatorImageLoader.load(this, "", "", commonCode, (ImageView) getUtilityBillBinding().ivOprImg, new DaoQuery(11));
    }

    /**
     * Validates and builds the request payload first, then builds the readable summary, and hands
     * the payload to ConfirmDialogHandler. The confirmPayment flag is false in both calls, so
     * amount fields are fully validated and their typed value is sent.
     */
    public final void confirmPayment() {
        if (this.selectedOperator == null) {
            DialogUtils.showStatusDialog(2, this, "Field Missing!", "Please select operator first");
            return;
        }

        String rawPayload = buildFieldPayload(false, false);
        // A validation failure has already shown an error on the field, so the dialog is skipped.
        if (rawPayload == null) return;

        // Runs the same checks that just passed, then formats "label : value" lines for the
        // dialog.
        String detailsText = buildFieldPayload(false, true);

        OperatorInfo operatorInfo = this.selectedOperator;
        Intrinsics.checkNotNull(operatorInfo);
        // For service "Power" and one field this reads "Bill Pay Summary!!\n\nService :
        // Power\nMeter : 123 \nAre you sure, you want to do bill payment?".
        String message = "Bill Pay Summary!!\n\n" + "Service : " + operatorInfo.serviceName + "\n" + detailsText + " \nAre you sure, you want to do bill payment?";
        DialogUtils.showConfirmDialog(this,
                message,
                true, new ConfirmDialogHandler(this, rawPayload, 2));
    }

    /**
     * Acts only on the first child in input mode 11, which renderFieldsOrMessage gives to isAmount
     * fields. When enabled it shows the field and fills it with amount; otherwise it hides the
     * field without clearing its text. It does nothing when no such child exists.
     */
    public final void setAmountField(String amount, boolean enabled) {
        Intrinsics.checkNotNullParameter(amount, "amount");

        int childCount = ((LinearLayout) getUtilityBillBinding().llFieldDetails).getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View view = ((LinearLayout) getUtilityBillBinding().llFieldDetails).getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(view, "getChildAt(...)");

            if (view instanceof SmartInputField && ((SmartInputField) view).inputMode == 11) {
                if (enabled) {
                    view.setVisibility(View.VISIBLE);
                    ((SmartInputField) view).setText(amount);
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * Spinners are counted in layout order, ignoring other children, and selectedIndex indexes
     * that list. The spinner's tag, with every occurrence of the prefix replaced by "", is posted to
     * masterValueEvent. Nothing is posted when no spinner exists or the index equals the spinner
     * count.
     */
    public final void updateMasterValue() {
        ArrayList list = new ArrayList();
        int count = ((LinearLayout) getUtilityBillBinding().llFieldDetails).getChildCount();

        for (int i = 0; i < count; i++) {
            View view = ((LinearLayout) getUtilityBillBinding().llFieldDetails).getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(view, "getChildAt(...)");
            if (view instanceof CommonSpinnerView) list.add(view);
        }

        if (!list.isEmpty() && list.size() != this.selectedIndex && ((CommonSpinnerView) list.get(this.selectedIndex)).getTag() != null) {
            String tag = ((CommonSpinnerView) list.get(this.selectedIndex)).getTag().toString();
            // The replace is case-sensitive, so a tag of "FIELD_7" posts "7".
            tag = StringsKt.replace(tag, this.fieldTagPrefix, "", false);
            this.masterValueEvent.setValue(tag);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent, so setContentView attaches the root later.
        View root = getLayoutInflater().inflate(R.layout.activity_utility_bill, null, false);
        // id is reassigned before each lookup, so the final exception names the view that was not
        // found.
        int id = R.id.btnPay;
        Button btnPay = ViewBindings.findChildViewById(root, id);
        if (btnPay != null) {
            id = R.id.btnVerify;
            Button btnVerify = ViewBindings.findChildViewById(root, id);
            if (btnVerify != null) {
                id = R.id.cvOprImg;
                CardView cvOprImg = ViewBindings.findChildViewById(root, id);
                if (cvOprImg != null) {
                    id = R.id.ivOprImg;
                    ImageView ivOprImg = ViewBindings.findChildViewById(root, id);
                    if (ivOprImg != null) {
                        id = R.id.llFieldDetails;
                        LinearLayout llFieldDetails = ViewBindings.findChildViewById(root, id);
                        if (llFieldDetails != null) {
                            id = R.id.llOperator;
                            LinearLayout llOperator = ViewBindings.findChildViewById(root, id);
                            if (llOperator != null) {
                                LinearLayout llContent = (LinearLayout) root;
                                id = R.id.tvCircle;
                                // tvCircle is only required to exist, the binding does not hold it
                                TextView tvCircle = ViewBindings.findChildViewById(root, id);
                                if (tvCircle != null) {
                                    id = R.id.tvOprName;
                                    TextView tvOprName = ViewBindings.findChildViewById(root, id);
                                    if (tvOprName != null) {
                                        id = R.id.tvVerifiedDetails;
                                        TextView tvVerifiedDetails = ViewBindings.findChildViewById(root, id);
                                        if (tvVerifiedDetails != null) {
                                            id = R.id.txtMessage;
                                            TextView txtMessage = ViewBindings.findChildViewById(root, id);
                                            if (txtMessage != null) {
                                                utilityBillBinding = new UtilityBillBinding(
                                                        llContent,
                                                        btnPay, btnVerify, cvOprImg, ivOprImg,
                                                        llFieldDetails, llOperator, tvOprName,
                                                        tvVerifiedDetails, txtMessage
                                                );
                                                setContentView((LinearLayout) getUtilityBillBinding().rootView);
                                                // The repository wraps the operator DAO from the
                                                // shared database instance, and getRepository
                                                // exposes it.
                                                AppDatabase database = AppDatabase.Companion.getInstance(this);
                                                TypedDelegate utilityRepository = new TypedDelegate(database.operatorDao());
                                                this.utilityRepository = utilityRepository;

                                                Intent intentExtra = getIntent();
                                                Intrinsics.checkNotNullExpressionValue(intentExtra, "getIntent(...)");
                                                NavData navData;
                                                // From API 33, SerializableReader reads the extra;
                                                // older versions use the deprecated
                                                // getSerializableExtra with "NAV_DATA". A missing
                                                // extra or wrong type leaves null, and checkNotNull stops
                                                // there.
                                                if (Build.VERSION.SDK_INT >= 33) {
                                                    navData = (NavData) IntentCompat.getNavData(intentExtra);
                                                } else {
                                                    Serializable serializableExtra = intentExtra.getSerializableExtra("NAV_DATA");
                                                    navData = serializableExtra instanceof NavData ? (NavData) serializableExtra : null;
                                                }
                                                Intrinsics.checkNotNull(navData);

                                                if (navData.params.get("serType") != null) {
                                                    // String.valueOf turns a non-string parameter value
                                                    // into its text form.
                                                    this.serviceType = String.valueOf(navData.params.get("serType"));
                                                }

                                                // True only when the parameter's text is exactly
                                                // "true"; an absent key gives "null" and so false.
                                                boolean isGPlay = String.valueOf(navData.params.get("isGPlay")).equals("true");
                                                this.isGPlayUser = isGPlay;

                                                String serviceName = navData.title;

                                                // Appending "" turns a null title into the text
                                                // "null" instead of passing null.
                                                setToolbarTitle(serviceName + "");

                                                androidx.lifecycle.LiveData liveUiState = getViewModel().uiState;
                                                UtilityBillCallback uiStateCallback = new UtilityBillCallback(this, 0);
                                                // Each observer is bound to this activity's
                                                // lifecycle, so LiveData delivers values only while
                                                // it is started and drops the observer on destroy.
                                                liveUiState.observe(this, new DelegatingCallback(uiStateCallback, 3));

                                                UtilityBillCallback fieldErrorCallback = new UtilityBillCallback(this, 3);
                                                DelegatingCallback fieldErrorObserver = new DelegatingCallback(fieldErrorCallback, 3);
                                                this.fieldErrorEvent.observe(this, fieldErrorObserver);

                                                UtilityBillCallback masterValueCallback = new UtilityBillCallback(this, 4);
                                                DelegatingCallback masterValueObserver = new DelegatingCallback(masterValueCallback, 3);
                                                this.masterValueEvent.observe(this, masterValueObserver);

                                                View operatorSection = (LinearLayout) getUtilityBillBinding().llOperator;
                                                UtilityBillCallback operatorSectionClickListener = new UtilityBillCallback(this, 5);
                                                operatorSection.setOnClickListener(new ClickListenerWrapper(1, operatorSectionClickListener));

                                                Button payButton = (Button) getUtilityBillBinding().btnPay;
                                                UtilityBillCallback payButtonClickListener = new UtilityBillCallback(this, 6);
                                                payButton.setOnClickListener(new ClickListenerWrapper(1, payButtonClickListener));

                                                // The coroutine runs in the activity's lifecycle
                                                // scope and is cancelled when the activity is
                                                // destroyed.
                                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                        new ActivityLoadCoroutine(this, null, 6));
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

        // Reached only when a lookup returned null; id still holds that view's resource id.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Name the operator loader uses for utilityRepository. */
    public final TypedDelegate getRepository() {
        return this.utilityRepository;
    }
}
