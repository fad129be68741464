package q0;

import java.util.WeakHashMap;

/** ViewCompat's static view-tag map (read but not used by the callers). */
public final class ViewTags {
    public static final WeakHashMap a = new WeakHashMap();
}
