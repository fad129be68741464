package session;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.dispatch3.AppStorage;
import kotlin.Unit;

/**
 * In-app update check of the login screen. kind 0 (start): an available update is started as a
 * flexible update. kind 1 (resume): a downloaded update is installed, an interrupted immediate update
 * is resumed.
 */
public final class UpdateCallback implements app.session.SessionCallback {
    public final AppStorage storage;
    public final int kind;
    public Activity activity;

    public UpdateCallback(AppStorage storage, int kind) {
        this.storage = storage;
        this.kind = kind;
        this.activity = storage.primary instanceof Activity ? (Activity) storage.primary : null;
    }

    @Override
    public Object invoke(Object value) {
        AppUpdateInfo info = (AppUpdateInfo) value;
        AppUpdateManager manager = (AppUpdateManager) storage.store;
        try {
            if (kind == 0) {
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && activity != null) {
                    manager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE));
                }
            } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
                manager.completeUpdate();
            } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS && activity != null) {
                manager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
            }
        } catch (Exception e) {
            Log.e("AppUpdateManager", "Update flow failed", e);
        }
        return Unit.INSTANCE;
    }
}
