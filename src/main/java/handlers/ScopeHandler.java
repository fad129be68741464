package handlers;

import com.elnolio.activity.ParentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Screen start-up action (kind 0): asks for the state list, whose reply fills the screen's state spinner. */
public final class ScopeHandler implements Function0 {
    public final ParentActivity activity;
    public final int kind;

    public ScopeHandler(ParentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        activity.fetchStateList();
        return Unit.INSTANCE;
    }
}
