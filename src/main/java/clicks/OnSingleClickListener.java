package clicks;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Click listener that hands the clicked view to a Kotlin lambda. */
public final class OnSingleClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 action;

    public OnSingleClickListener(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.invoke(view);
    }
}
