package session;

import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/** In-app update progress listener: once the update is downloaded it asks Play to install it. */
public final class InstallStateListener implements InstallStateUpdatedListener {
    private final AppUpdateManager manager;

    public InstallStateListener(AppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Log.d("AppUpdateManager", "Update installation started");
            manager.completeUpdate();
        }
    }
}
