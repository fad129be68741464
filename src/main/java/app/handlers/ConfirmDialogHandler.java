package app.handlers;

import com.elnolio.activity.ParentActivity;

import app.support.Dispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Yes" of a confirm dialog: asks the SMS PIN, then runs the confirmed request. Kind 2: utility
 * bill payment (Dispatcher kind 5 sends UB_BillPayment with the form payload).
 */
public final class ConfirmDialogHandler implements Function0 {
    public final ParentActivity activity;
    public final String payload;
    public final int kind;

    public ConfirmDialogHandler(ParentActivity activity, String payload, int kind) {
        this.activity = activity;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        f8.ActivityRunner.run(activity, pin -> new Dispatcher(5, activity, payload).dispatchAction(pin));
        return Unit.INSTANCE;
    }
}
