package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.elnolio.activity.AllReportActivity;

import java.util.ArrayList;

import app.home.HomeItemModel;

/** Search-field watchers of the list screens, by kind. Kind 0: AllReportActivity filters its report menus by title. */
public final class PrepaidListener implements TextWatcher, kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final Object owner;
    public final int kind;

    public PrepaidListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable text) {
        switch (kind) {
            case 0: {
                AllReportActivity activity = (AllReportActivity) owner;
                String query = String.valueOf(text).trim().toLowerCase();
                ArrayList<Object> shown = new ArrayList<>();
                for (Object item : activity.step3) {
                    if (((HomeItemModel) item).title.toLowerCase().contains(query)) shown.add(item);
                }
                activity.menuAdapter.setItems(shown);
                activity.menuAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                // DiscMatrixActivity: the discount matrix rows are filtered by the search text.
                filter(((com.elnolio.activity.DiscMatrixActivity) owner).progressView, String.valueOf(text));
                break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Text-changed listener form (SmartInputField.setOnTextChanged / setOnSearchListener).
     * Kind 4: Prepaid mobile number; once it has 10 digits the operator and circle are looked up
     * (operator check enabled) or the recharge fields are shown and the operator picker opens.
     */
    @Override
    public kotlin.Unit invoke(Object value) {
        switch (kind) {
            case 2:
                // MemberListActivity: the member rows are filtered by the search text.
                filter(((com.elnolio.activity.MemberListActivity) owner).memberAdapter, String.valueOf(value));
                break;
            case 4: {
                com.elnolio.activity.Prepaid prepaid = (com.elnolio.activity.Prepaid) owner;
                String mobile = String.valueOf(value).trim();
                if (mobile.length() != 10) break;
                if (app.session.SessionPrefs.instance.isOperatorCheck()) {
                    prepaid.rechargeMode = FeatureType.OPERATOR_CHECK;
                    merchant.mr.ApiClient.sendRequest(prepaid.getViewModel(), prepaid, "<REQTYPE>GOPRCIR</REQTYPE><MOBILE>" + mobile + "</MOBILE>", "GetOperatorCircle", service.ServiceType.OTHER, false, 48);
                } else if (prepaid.selectedOperator == null) {
                    prepaid.showFieldsAndSelectOperator();
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Shows only the rows having a text field that contains the query (ignoring case); an empty query shows all. */
    static void filter(app.adapter.ReportAdapter2 adapter, String query) {
        if (adapter == null) return;
        String q = query.trim().toLowerCase();
        adapter.reportList.clear();
        for (Object item : adapter.reportCopy) {
            boolean match = q.isEmpty();
            for (java.lang.reflect.Field field : item.getClass().getFields()) {
                if (match) break;
                try {
                    Object v = field.get(item);
                    match = v instanceof String && ((String) v).toLowerCase().contains(q);
                } catch (IllegalAccessException ignored) {
                }
            }
            if (match) adapter.reportList.add(item);
        }
        adapter.notifyDataSetChanged();
    }
}
