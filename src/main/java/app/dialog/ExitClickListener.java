package app.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.nornenix.NPHomePage;
import com.nornenix.NPIPCreditCardActivity;

/** Dialog buttons: kind 2 NPHomePage's "exit" (closes the NP session), kind 4 opens the location settings. */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ExitClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            ((NPHomePage) target).logoutSession();
        } else {
            ((NPIPCreditCardActivity) target).startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }
}
