/*
 * Handles taps in the redeem dialog by asking the user to confirm before a commission redeem
 * request goes out. The constructor's argument order picks the kind. Activity first gives kind 0,
 * which puts the stored commission in its confirmation. Binding first gives kind 1, which first
 * checks the typed amount against the stored commission. In both kinds a DialogConfirmAction
 * holding the same dialog, activity and binding runs after the user confirms, and it reads the
 * amount field at that moment.
 */
package app.handlers;

import android.view.View;

import com.elnolio.databinding.DialogRedeemBinding;

import app.session.SessionPrefs;

import a2.StringHelper;

import com.elnolio.R;
import com.elnolio.activity.ParentActivity;
import com.elnolio.customViews.SmartInputField;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.auth.DialogUtils;

import kotlin.Unit;

public final class ClickHandler implements Function1 {
    public final int kind;
    public final ParentActivity activity;
    /**
     * The bottom sheet is passed on to DialogConfirmAction, which dismisses it on confirm.
     */
    public final BottomSheetDialog listener;
    public final DialogRedeemBinding binding;

    public ClickHandler(DialogRedeemBinding actionHandler, ParentActivity parentActivity,
                        BottomSheetDialog actionSheet) {
        this.kind = 1;
        this.binding = actionHandler;
        this.activity = parentActivity;
        this.listener = actionSheet;
    }

    public ClickHandler(ParentActivity parentActivity, BottomSheetDialog actionSheet,
                        DialogRedeemBinding actionHandler) {
        this.kind = 0;
        this.activity = parentActivity;
        this.listener = actionSheet;
        this.binding = actionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");

                ParentActivity parentActivity = this.activity;
                String rupees = parentActivity.getString(R.string.app_rupees);
                // The commission string from SessionPrefs goes into the message as stored, without
                // being parsed.
                String message = StringHelper.concat("Redeem Commission : ", rupees,
                        SessionPrefs.instance.getCommission());

                // Kind 1 is passed to the confirm action here, the reverse of this handler's own
                // kind number.
                DialogUtils.showConfirmation(parentActivity, message, true, new DialogConfirmAction(this.listener,
                        parentActivity, this.binding, 1));
                return Unit.INSTANCE;
            }
            default: {
                View it2 = (View) obj;
                Intrinsics.checkNotNullParameter(it2, "it");

                SmartInputField amountField = (SmartInputField) this.binding.target;
                // validate(true) gates everything: when it fails, nothing more happens and Unit is
                // returned.
                if (amountField.validate(true)) {
                    try {
                        String text = amountField.getText();
                        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                        // Both strings are parsed as doubles. With a commission of 500, an entry
                        // of 600 shows the field error and stops, while 400 goes on to
                        // confirmation. An amount equal to the commission is allowed.
                        if (Double.parseDouble(text) > Double.parseDouble(SessionPrefs.instance.getCommission())) {
                            amountField.showError("You haven't sufficient commission amount to withdraw", true);
                            return Unit.INSTANCE;
                        }
                    } catch (Exception e) {
                        // A parse failure of either the field or the stored commission shows its
                        // message in a dialog instead of a confirmation.
                        DialogUtils.showMessage(2, this.activity, "Exception!", String.valueOf(e.getMessage()));
                        return Unit.INSTANCE;
                    }
                    ParentActivity parentActivity2 = this.activity;
                    String rupees2 = parentActivity2.getString(R.string.app_rupees);
                    String text2 = amountField.getText();
                    // Unlike kind 0, the message here shows the typed amount, not the stored
                    // commission.
                    String message2 = StringHelper.concat("Redeem Commission : ", rupees2, text2);

                    DialogUtils.showConfirmation(parentActivity2, message2, true, new DialogConfirmAction(this.listener,
                            parentActivity2, this.binding, 0));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
