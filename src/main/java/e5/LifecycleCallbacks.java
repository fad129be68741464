package e5;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.database.ActionCallable;

import com.elnolio.MyApp;

/**
 * Tracks the resumed activity in MyApp.currentActivity and gives the session manager its logout
 * action (ActionCallable kind 4: navigate the current activity to Logout).
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final MyApp app;

    public LifecycleCallbacks(MyApp app) {
        this.app = app;
        MyApp.appHelper.getSessionManager().onLogout = new ActionCallable(4, app);
    }

    @Override public void onActivityResumed(Activity activity) { app.currentActivity = activity; }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (app.currentActivity == activity) {
            app.currentActivity = null;
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
