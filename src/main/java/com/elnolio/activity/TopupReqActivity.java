package com.elnolio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import com.elnolio.R;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import documents.Attachment;
import app.handlers.ActivityLoadCoroutine;
import app.handlers.DelegatingCallback;
import app.handlers.TopupReqCallback;
import app.handlers.TopupReqSupplier;
import app.menu.click.ClickListenerWrapper;
import app.scanner.CustomerDialogBinding;
import app.session.ApiCallType;
import binding.TopupReqBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import merchant.mr.ApiClient;
import navigation.NavData;
import models.PaymentMode;
import service.ServiceType;

/**
 * Top-up (fund) request form: to the admin or the parent, payment mode (from the stored payment modes), amount,
 * the receiving bank (admin banks GABL / parent banks GPBL, STMSG[]{BANKID, BANKNAME, ACNO}), deposit date,
 * reference, branch, remarks and a receipt document. Submit goes through the wallet chooser, summary and SMS PIN.
 */
public final class TopupReqActivity extends ParentActivity {
    public TopupReqBinding binding;
    public final ViewModelLazy viewModel;
    /** BANK while the admin banks load, WALLET for the parent's banks, SUBMIT for the request. */
    public ApiCallType apiCallType = ApiCallType.BANK;
    public final ArrayList bankIds = new ArrayList(), bankNames = new ArrayList(), bankAccounts = new ArrayList();
    public final ArrayList otherIds = new ArrayList(), otherNames = new ArrayList(), otherAccounts = new ArrayList();
    public Attachment selectedAttachment;
    public Attachment selectedDocument;
    public Attachment selectedImage;
    public CustomerDialogBinding docScanner;

    public TopupReqActivity() {
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class), new TopupReqSupplier(this, 1),
                new TopupReqSupplier(this, 0), new TopupReqSupplier(this, 2));
    }

    public final TopupReqBinding getBinding() {
        TopupReqBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return current;
    }

    /** Endpoint name handed to the wallet chooser before the summary: the top-up request method. */
    public final String getApiUrl() {
        return "TopupRequest";
    }

    /** Receiving banks of the chosen side: the admin's (BANK) or the parent's (WALLET). */
    public final void loadBanks(boolean admin) {
        apiCallType = admin ? ApiCallType.BANK : ApiCallType.WALLET;
        ApiClient.sendRequest((ApiClient) viewModel.getValue(), this, admin ? "<REQTYPE>GABL</REQTYPE>" : "<REQTYPE>GPBL</REQTYPE>",
                admin ? "GetAdminBankList" : "GetParentBankList", ServiceType.SERVICE, false, 48);
    }

    /** Stored payment modes fill the payment mode spinner. */
    public final void onPaymentModesLoaded(List modes) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        for (Object mode : modes) {
            names.add(((PaymentMode) mode).name);
            ids.add(((PaymentMode) mode).id);
        }
        getBinding().spinnerPaymentMode.setItems(names, ids, "Select Payment Mode");
    }

    /** The picked receipt document (null clears it). */
    public final void updateAttachment(Object type, Attachment attachment) {
        selectedAttachment = selectedDocument = selectedImage = attachment;
        if (attachment != null && attachment.bitmap != null) {
            getBinding().receiptImage.setImageBitmap(attachment.bitmap);
        } else {
            getBinding().receiptImage.setImageDrawable(getDrawable(R.drawable.ic_placeholder_chevron_right));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(R.layout.activity_topup_req, null, false);
        int id = R.id.rbAdmin;
        RadioButton rbAdmin = view.findViewById(id);
        id = R.id.rbParent;
        RadioButton rbParent = rbAdmin == null ? null : view.findViewById(id);
        id = R.id.spPaymentMode;
        CommonSpinnerView spPaymentMode = rbParent == null ? null : view.findViewById(id);
        id = R.id.etAmount;
        SmartInputField etAmount = spPaymentMode == null ? null : view.findViewById(id);
        id = R.id.spBank;
        CommonSpinnerView spBank = etAmount == null ? null : view.findViewById(id);
        id = R.id.llDate;
        LinearLayout llDate = spBank == null ? null : view.findViewById(id);
        id = R.id.tvDate;
        TextView tvDate = llDate == null ? null : view.findViewById(id);
        id = R.id.etRefNo;
        SmartInputField etRefNo = tvDate == null ? null : view.findViewById(id);
        id = R.id.etBranch;
        SmartInputField etBranch = etRefNo == null ? null : view.findViewById(id);
        id = R.id.etRemarks;
        SmartInputField etRemarks = etBranch == null ? null : view.findViewById(id);
        id = R.id.llDocument;
        LinearLayout llDocument = etRemarks == null ? null : view.findViewById(id);
        id = R.id.ivReceipt;
        ImageView ivReceipt = llDocument == null ? null : view.findViewById(id);
        id = R.id.btnSubmit;
        Button btnSubmit = ivReceipt == null ? null : view.findViewById(id);
        if (btnSubmit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        this.binding = new TopupReqBinding((ScrollView) view, rbAdmin, rbParent, spPaymentMode, etAmount, spBank, llDate, tvDate,
                etRefNo, etBranch, etRemarks, llDocument, ivReceipt, btnSubmit);
        setContentView(getBinding().root);
        NavData navData = (NavData) getIntent().getSerializableExtra("NAV_DATA");
        Intrinsics.checkNotNull(navData);
        setToolbarTitle("" + navData.title);
        tvDate.setText(getDateFormat().format(Calendar.getInstance().getTime()));
        rbAdmin.setChecked(true);
        rbAdmin.setOnCheckedChangeListener((button, checked) -> loadBanks(checked));
        tvDate.setOnClickListener(new ClickListenerWrapper(1, new TopupReqCallback(this, 0)));
        llDocument.setOnClickListener(new ClickListenerWrapper(1, new TopupReqCallback(this, 1)));
        btnSubmit.setOnClickListener(new ClickListenerWrapper(1, new TopupReqCallback(this, 2)));
        ((ApiClient) viewModel.getValue()).response.observe(this, new DelegatingCallback(new TopupReqCallback(this, 3), 13));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityLoadCoroutine(this, null, 5));
        // The receipt picker: a picked image becomes the selected document; a failure clears it.
        docScanner = new CustomerDialogBinding(this, new attachments.AttachmentListener() {
            @Override
            public void onErrorMessage(String message, documents.AttachmentType type) {
                app.auth.DialogUtils.showStatusDialog(2, TopupReqActivity.this, "Error!", message);
                updateAttachment(type, null);
            }

            @Override
            public void onResult(Attachment result) {
                updateAttachment(result.type, result);
            }
        });
        loadBanks(true);
    }
}
