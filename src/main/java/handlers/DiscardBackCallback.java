package handlers;

import android.content.Context;

import androidx.activity.OnBackPressedCallback;

import app.auth.DialogUtils;
import kotlin.jvm.functions.Function0;

/** Back press on a form screen: asks the given question and runs onDiscard when confirmed. */
public final class DiscardBackCallback extends OnBackPressedCallback {
    public final Context context;
    public final String message;
    public final Function0 onDiscard;

    public DiscardBackCallback(Context context, String message, Function0 onDiscard) {
        super(true);
        this.context = context;
        this.message = message;
        this.onDiscard = onDiscard;
    }

    @Override
    public void handleOnBackPressed() {
        DialogUtils.showConfirmDialog(context, message, false, () -> onDiscard.invoke());
    }
}
