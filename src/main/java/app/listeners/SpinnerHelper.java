package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.elnolio.R;

/**
 * The RD-service device spinner's remembered choice (per screen, in its preferences under
 * np_selectedservies); as a dialog button (kind 2) it closes the dialog.
 */
public final class SpinnerHelper implements DialogInterface.OnClickListener {
    public final int kind;

    public SpinnerHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** The device position chosen last on this screen (0 = none). */
    public static int getServicePosition(Activity activity) {
        return activity.getPreferences(Context.MODE_PRIVATE).getInt(activity.getString(R.string.np_selectedservies) + "_pos", 0);
    }

    public static void onSelected(Activity activity, int position) {
        activity.getPreferences(Context.MODE_PRIVATE).edit()
                .putInt(activity.getString(R.string.np_selectedservies) + "_pos", position).apply();
    }
}
