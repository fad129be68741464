/*
 * Shows the discount matrix as a searchable list. onCreate requires the search field, list,
 * pattern spinner and error text, then observes the ApiClient view model's response through a
 * ValueCallback. For retailers the spinner is hidden and the matrix is fetched at once with
 * pattern 0. Other roles see the spinner and first request the pattern list, and for them
 * fetchDiscountMatrix sends the spinner's selected value. screenMode records which of the two
 * requests was sent last, and showMessage switches the screen between the list and the error text.
 */
package com.elnolio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.x0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportAdapter2;
import app.dispatch2.IntentCompat;
import app.handlers.DelegatingCallback;
import app.handlers.DiscGetter;
import app.handlers.PrepaidListener;
import app.helpers.SpinnerHelper;
import navigation.NavData;
import service.ServiceType;
import app.session.ApiCallType;
import app.session.UserRole;
import app.session.SessionPrefs;
import merchant.mr.ApiClient;

import be.ValueCallback;

import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;

public final class DiscMatrixActivity extends ParentActivity {
    public static final int DEFAULT_VALUE;
    public final ViewModelLazy discViewModel;
    public x0_2 binding;
    public ReportAdapter2 progressView;
    /**
     * Set to PATTERN before the pattern-list request and to FETCH before the matrix request, so it
     * names the request sent most recently.
     */
    public ApiCallType screenMode;
    public final ArrayList matrixRows;

    public DiscMatrixActivity() {
        DiscGetter factoryProducer = new DiscGetter(this, 0);
        // ViewModelLazy takes the store producer, the factory producer and the extras producer in
        // that order, so DiscGetter 1, 0 and 2 fill those roles.
        this.discViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class),
                new DiscGetter(this, 1), factoryProducer, new DiscGetter(this, 2));
        this.matrixRows = new ArrayList<>();
        this.screenMode = ApiCallType.PATTERN;
    }

    public final void fetchDiscountMatrix() {
        // Set before the request is sent, so it already reads FETCH when the send happens.
        this.screenMode = ApiCallType.FETCH;
        String xmlData;
        SessionPrefs session = SessionPrefs.instance;
        // Retailers always ask for pattern 0. For other roles the selected value is inserted, so a
        // selection of 7 gives <REQTYPE>GDM</REQTYPE><PATID>7</PATID><TYPE></TYPE>.
        if (session.getUserRole2() == UserRole.RETAILER) {
            xmlData = "<REQTYPE>GDM</REQTYPE><PATID>0</PATID><TYPE></TYPE>";
        } else {
            String selectedPatternId = ((CommonSpinnerView) this.getBinding().m).getSelectedValue();
            // Throws if the spinner has no selected value, before any request is built or sent.
            Intrinsics.checkNotNullParameter(selectedPatternId, "patternID");
            xmlData = "<REQTYPE>GDM</REQTYPE><PATID>" + selectedPatternId + "</PATID><TYPE></TYPE>";
        }

        ApiClient viewModel = (ApiClient) this.discViewModel.getValue();
        ServiceType serviceType = ServiceType.SERVICE;
        ApiClient.sendRequest(viewModel, this, xmlData, "GetDiscountMatrix", serviceType, false, 48);
    }

    /**
     * Throws UninitializedPropertyAccessException if reached before onCreate assigns binding.
     */
    public final x0_2 getBinding() {
        x0_2 current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * With isError true, shows the text view with the no-data string and msg on separate lines and
     * hides the list and search field. With false, it reverses that visibility and sets the now
     * hidden text to msg alone.
     */
    public final void showMessage(String msg, boolean isError) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (isError) {
            ((TextView) this.getBinding().n).setVisibility(View.VISIBLE);
            ((RecyclerView) this.getBinding().l).setVisibility(View.GONE);
            ((SmartInputField) this.getBinding().k).setVisibility(View.GONE);
            ((TextView) this.getBinding().n).setText(
                    this.getString(com.elnolio.R.string.no_data_emoji) + "\n" + msg);
            return;
        }

        ((TextView) this.getBinding().n).setVisibility(View.GONE);
        ((RecyclerView) this.getBinding().l).setVisibility(View.VISIBLE);
        ((SmartInputField) this.getBinding().k).setVisibility(View.VISIBLE);
        ((TextView) this.getBinding().n).setText(msg);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater inflater = super.getLayoutInflater();
        View inflatedView = inflater.inflate(com.elnolio.R.layout.activity_disc_matrix, null, false);
        // id is updated before each lookup so that the exception at the end names whichever view
        // came back null.
        int id = com.elnolio.R.id.etSearch;
        SmartInputField searchInput = (SmartInputField) SpinnerHelper.findChildViewById(inflatedView, id);
        if (searchInput != null) {
            LinearLayout rootLayout = (LinearLayout) inflatedView;
            id = com.elnolio.R.id.rvReport;
            RecyclerView reportList = (RecyclerView) SpinnerHelper.findChildViewById(inflatedView, id);
            if (reportList != null) {
                id = com.elnolio.R.id.spPattern;
                CommonSpinnerView patternSpinner = (CommonSpinnerView) SpinnerHelper.findChildViewById(inflatedView, id);
                if (patternSpinner != null) {
                    id = com.elnolio.R.id.tvError;
                    TextView errorView = (TextView) SpinnerHelper.findChildViewById(inflatedView, id);
                    if (errorView != null) {
                        this.binding = new x0_2(rootLayout, searchInput, reportList, patternSpinner, errorView);
                        this.setContentView((LinearLayout) this.getBinding().j);
                        Intent intent = this.getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                        Serializable navExtra;
                        if (Build.VERSION.SDK_INT >= 33) {
                            navExtra = IntentCompat.getNavData(intent);
                        } else {
                            // On versions before API 33, any extra that is not a NavData becomes
                            // null.
                            Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                            navExtra = serializableExtra instanceof NavData ? serializableExtra : null;
                        }

                        NavData navData = (NavData) navExtra;
                        // Throws a NullPointerException when NAV_DATA is absent or of another
                        // type.
                        Intrinsics.checkNotNull(navData);
                        StringBuilder titleBuilder = (new StringBuilder()).append(navData.title);
                        this.setToolbarTitle(titleBuilder.toString());
                        ViewModelLazy viewModel = this.discViewModel;
                        LiveData liveData = ((ApiClient) viewModel.getValue()).response;
                        ValueCallback responseCallback = new ValueCallback(4, this);
                        // The observer is attached before either request below is sent.
                        liveData.observe(this, new DelegatingCallback(responseCallback, 4));
                        ((SmartInputField) this.getBinding().k).addTextWatcher(new PrepaidListener(this, 1));
                        // Retailers never see the spinner, so they skip pattern choice and go
                        // straight to the matrix.
                        if (SessionPrefs.instance.getUserRole2() == UserRole.RETAILER) {
                            ((CommonSpinnerView) this.getBinding().m).setVisibility(View.GONE);
                            this.fetchDiscountMatrix();
                            return;
                        }

                        ((CommonSpinnerView) this.getBinding().m).setVisibility(View.VISIBLE);
                        this.screenMode = ApiCallType.PATTERN;
                        // Other roles first load the pattern list, since their matrix request uses
                        // the spinner's selected pattern.
                        ApiClient.sendRequest((ApiClient) viewModel.getValue(), this, "<REQTYPE>GPL</REQTYPE><SDDP>0</SDDP>",
                                "GetPatternList", ServiceType.SERVICE, false, 48);
                        return;
                    }
                }
            }
        }

        // Reached only when a lookup returned null, and id is that view's ID.
        String resourceName = inflatedView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
