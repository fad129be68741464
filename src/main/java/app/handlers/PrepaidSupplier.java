/*
 * Zero-argument callbacks for the Prepaid screen's dialogs. Mode 0 reopens the operator picker
 * with a new adapter, just as PrepaidHandler's mode 4 click does. Mode 1 restores the default
 * views, and any other mode restores them only while rechargeMode is OPERATOR_CHECK.
 */
package app.handlers;

import com.elnolio.activity.Prepaid;

import app.adapter.OperatorListAdapter;
import callbacks.ActivityCallback;
import popups.SelectDialogHelper;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class PrepaidSupplier implements Function0 {
    public final int mode;
    public final Prepaid activity;

    public PrepaidSupplier(Prepaid prepaid, int mode) {
        this.mode = mode;
        this.activity = prepaid;
    }

    @Override
    public final Object invoke() {
        Prepaid prepaid = this.activity;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                ArrayList plansList = prepaid.plansList;
                // Rows picked in the picker go to PrepaidHandler mode 1. The adapter is stored on
                // the activity so a later logo response can refresh one of its rows.
                OperatorListAdapter operatorListAdapter = new OperatorListAdapter(prepaid, "pr", plansList, new PrepaidHandler(prepaid, 1), new ActivityCallback(5, prepaid));
                prepaid.operatorAdapter = operatorListAdapter;
                SelectDialogHelper.show(prepaid, plansList, operatorListAdapter, true);
                return unit;
            }
            case 1: {
                prepaid.showDefaultViews();
                return unit;
            }
            default:
                // Used after a failed status response, so the views are only reset when that
                // failure came from operator detection.
                if (prepaid.rechargeMode == FeatureType.OPERATOR_CHECK) {
                    prepaid.showDefaultViews();
                }
                return unit;
        }
    }
}
