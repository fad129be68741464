/*
 * When the dialog finishes showing, asks the owning dialog to run its transition to the ready
 * state.
 */
package app.auth;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialog) {
        this.owner.animateToReady();
    }

    public final dialogs.BiometricAuthDialog owner;

    public DialogShowListener(dialogs.BiometricAuthDialog owner) {
        this.owner = owner;
    }
}
