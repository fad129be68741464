package handlers;

import com.elnolio.nppDMR.activities.NPPSendActivity;

import app.session.SessionPrefs;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import otp.OtpDialogBinding;

/** Coroutine block of NPPSendActivity's OTP sheet: refreshes the location, then the address fields from the session. */
public final class ProfileClickListener implements Function2<Object, Continuation<? super Unit>, Object> {
    public final NPPSendActivity activity;
    public final OtpDialogBinding binding;
    public final int kind;

    public ProfileClickListener(NPPSendActivity activity, OtpDialogBinding binding, int kind) {
        this.activity = activity;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        activity.requestLocation(() -> {
            SessionPrefs session = SessionPrefs.instance;
            binding.addressInput.setText(session.getFirmAddress2());
            binding.cityInput.setText(session.getFirmCity2());
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
