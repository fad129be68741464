package x2;

/** WorkManager's WorkConstraintsTrackerKt (its TAG is private there). */
public final class WorkConstraintsTrackerKt {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkConstraintsTracker");
}
