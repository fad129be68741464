package j1;

import android.app.Activity;
import android.content.Intent;

import com.elnolio.activity.LoginActivity;

/** After the logout request: back to the login screen with every other screen closed. */
public final class LogoutTask implements Runnable {
    public final int kind;
    public final Activity activity;

    public LogoutTask(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finishAffinity();
    }
}
