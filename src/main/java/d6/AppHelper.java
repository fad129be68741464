package d6;

import kotlin.jvm.functions.Function0;

/** App-wide helper kept in MyApp.appHelper; its session manager logs the user out of the current screen. */
public final class AppHelper {
    private final SessionManager sessionManager = new SessionManager();

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public static final class SessionManager {
        /** Set by e5.LifecycleCallbacks: the logout navigation of the current activity. */
        public Function0<?> onLogout;

        public void logout() {
            if (onLogout != null) {
                onLogout.invoke();
            }
        }
    }
}
