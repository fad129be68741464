package app.dispatch3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.prefs.PrefsStore;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import session.InstallStateListener;

/**
 * Merged holder class.
 * (a) new AppStorage(Application): the app's preference storage (MyApp puts it in AppHolder);
 *     prefs, store, secondary, primary and preferences are the one PrefsStore.
 * (b) new AppStorage(Activity): the Play in-app update holder of LoginActivity; store is the
 *     AppUpdateManager, secondary the install listener registered on it, primary the activity.
 */
public final class AppStorage {
    public PrefsStore prefs;
    public Object store;
    public Object secondary;
    public Object primary;
    public Object preferences;

    public AppStorage(Application application) {
        PrefsStore prefsStore = new PrefsStore(application.getSharedPreferences("elnolio_prefs", Context.MODE_PRIVATE));
        prefs = prefsStore;
        store = secondary = primary = preferences = prefsStore;
    }

    public AppStorage(Activity activity) {
        AppUpdateManager manager = AppUpdateManagerFactory.create(activity);
        InstallStateListener listener = new InstallStateListener(manager);
        manager.registerListener(listener);
        store = manager;
        secondary = listener;
        primary = activity; // the update flow is started from this activity
    }

    /** (c) Glide FactoryPools.FactoryPool (app.factory.RequestFactory): store = pool, secondary = factory, primary = resetter. */
    public AppStorage(pool.PoolSize pool, app.factory.RequestTaker factory, common.DefaultFactory resetter) {
        store = pool;
        secondary = factory;
        primary = resetter;
    }

    public void put(String key, String value) {
        prefs.putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        prefs.putBoolean(key, value);
    }
}
