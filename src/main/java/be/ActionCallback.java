package be;

import android.view.View;

import com.elnolio.activity.ParentActivity;

import app.handlers.ParentAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Row clicks of the about screen. Kind 2: click-to-call row, sends the call-back request (ParentAction 2). */
public final class ActionCallback implements Function1<View, Unit> {
    public final int kind;
    public final ParentActivity activity;

    public ActionCallback(int kind, ParentActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(View view) {
        new ParentAction(activity, kind).invoke();
        return Unit.INSTANCE;
    }
}
