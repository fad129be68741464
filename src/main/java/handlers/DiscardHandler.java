package handlers;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Discard confirmed on a form screen (kind 0): the screen is closed. */
public final class DiscardHandler implements Function0 {
    public final Activity activity;
    public final int kind;

    public DiscardHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
