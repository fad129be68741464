/*
 * Runs after the user confirms a top-up decision. It closes the bottom sheet, reads the remark
 * typed into the SmartInputField held by the response handler, and passes the request's order ID,
 * amount, remark and request type to TopReqListActivity.submitTopupRequest. Kind 0 sends status
 * "9" and any other kind sends "1"; TopReqActionHandler builds kind 0 for a reject and kind 1 for
 * an approve.
 */
package app.handlers;

import com.elnolio.activity.TopReqListActivity;
import com.elnolio.customViews.SmartInputField;

import app.model.TopReqItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ReqStatusAction implements Function0 {
    public final int kind;

    public final BottomSheetDialog sheet;

    public final TopReqListActivity activity;

    public final TopReqItem item;

    public final NpResponseHandler responseHandler;

    public ReqStatusAction(BottomSheetDialog sheet, TopReqListActivity activity, TopReqItem item, NpResponseHandler responseHandler, int kind) {
        this.kind = kind;
        this.sheet = sheet;
        this.activity = activity;
        this.item = item;
        this.responseHandler = responseHandler;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        NpResponseHandler responseHandler = this.responseHandler;
        TopReqItem topReqItem = this.item;
        BottomSheetDialog alertDialogHolder = this.sheet;
        TopReqListActivity topReqListActivity = this.activity;
        switch (kind) {
            case 0: {
                // The sheet is dismissed before submitting, so it is already closed if
                // submitTopupRequest throws.
                alertDialogHolder.dismiss();
                String orderId = topReqItem.orderId;
                String amount = topReqItem.amount;
                // responseHandler.target must be a SmartInputField, or this cast throws
                // ClassCastException. The remark is read at confirmation time, not when the
                // confirm dialog was built.
                String text = ((SmartInputField) responseHandler.target).getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                topReqListActivity.submitTopupRequest(orderId, amount, text, "9", topReqItem.requestType);
                return unit;
            }
            default: {
                alertDialogHolder.dismiss();
                String orderId = topReqItem.orderId;
                String amount = topReqItem.amount;
                // Identical to kind 0 apart from the status argument.
                String text = ((SmartInputField) responseHandler.target).getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                topReqListActivity.submitTopupRequest(orderId, amount, text, "1", topReqItem.requestType);
                return unit;
            }
        }
    }
}
