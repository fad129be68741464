package handlers;

import android.widget.CompoundButton;

import com.elnolio.activity.ProfileActivity;

import app.auth.DialogUtils;
import app.auth.ReceiptCallbacks;
import app.handlers.ProfileAction;
import app.util.AppHolder;
import kotlin.Unit;

/**
 * Profile biometric switches: 0 = login lock ("key_bio_lock"), 1 = transactions ("key_bio_trn"). A tap asks for the
 * fingerprint first; success stores the new state, failure shows the error and turns the switch off.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final ProfileActivity activity;
    public final int kind;

    public CheckedChangeHandler(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!button.isPressed()) return;
        ProfileActivity act = activity;
        String key = kind == 0 ? "key_bio_lock" : "key_bio_trn";
        act.authenticateBiometric(true, new ReceiptCallbacks() {
            @Override
            public void showMessage(String message) {
                DialogUtils.showCallbackStatusDialog(act, 2, "Biometric Error!", message, false,
                        () -> new ProfileAction(act, kind == 0 ? 2 : 3).invoke());
            }

            @Override
            public void onDone() {
                if (AppHolder.instance == null) throw new IllegalStateException("Call init() first");
                AppHolder.instance.putBoolean(key, checked);
            }
        });
    }
}
