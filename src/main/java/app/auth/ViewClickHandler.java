/*
 * Click callback taking the clicked view. Kind 0 asks the owning dialog to animate to its ready
 * state, and any other kind dismisses it. Both return Unit.
 */
package app.auth;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHandler implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                View view = (View) arg;
                // A null view throws at once, reported as parameter it, before the owner is
                // touched.
                Intrinsics.checkNotNullParameter(view, "it");
                this.owner.animateToReady();
                return Unit.INSTANCE;
            default:
                view = (View) arg;
                Intrinsics.checkNotNullParameter(view, "it");
                this.owner.dismissDialog();
                return Unit.INSTANCE;
        }
    }

    public final int kind;
    public final dialogs.BiometricAuthDialog owner;

    public ViewClickHandler(dialogs.BiometricAuthDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
