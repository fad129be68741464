package app.auth;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Click of an OTP dialog view: 0 verify, 1 paste, 2 close (also dismisses the sheet), 3 resend; see OtpDialogListener. */
public final class OnEntryClickListener implements Function1<View, Unit> {
    public final OtpDialog owner;
    public final int action;

    public OnEntryClickListener(OtpDialog owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public Unit invoke(View view) {
        new OtpDialogListener(owner, action).invoke(view);
        if (action == 2) owner.d0();
        return Unit.INSTANCE;
    }
}
