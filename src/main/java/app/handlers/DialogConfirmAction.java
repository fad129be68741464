/*
 * Runs after the user confirms a redeem. It dismisses the bottom sheet, then passes the current
 * text of the binding's amount field to the activity's requestRedeem.
 */
package app.handlers;

import com.elnolio.activity.ParentActivity;
import com.elnolio.customViews.SmartInputField;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.elnolio.databinding.DialogRedeemBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DialogConfirmAction implements Function0 {
    /**
     * Both branches below run the same steps, so every kind value gives the same result.
     */
    public final int kind;
    public final BottomSheetDialog dialog;
    public final ParentActivity activity;
    public final DialogRedeemBinding binding;

    public DialogConfirmAction(BottomSheetDialog actionSheet, ParentActivity parentActivity,
                                DialogRedeemBinding actionHandler, int i) {
        this.kind = i;
        this.dialog = actionSheet;
        this.activity = parentActivity;
        this.binding = actionHandler;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                // The sheet is dismissed before the request, so it is already gone if
                // requestRedeem throws.
                this.dialog.dismiss();
                // The amount sent is whatever the DialogRedeemBinding's field holds when the user
                // confirms.
                String text = ((SmartInputField) this.binding.target).getText();
                // checkNotNullExpressionValue throws if getText returns null, so requestRedeem
                // never receives null.
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                this.activity.requestRedeem(text);
                return unit;
            }
            default: {
                this.dialog.dismiss();
                String text2 = ((SmartInputField) this.binding.target).getText();
                Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                this.activity.requestRedeem(text2);
                return unit;
            }
        }
    }
}
