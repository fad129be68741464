package fragment;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.HashMap;

/** androidx.fragment FragmentManager internals (mLaunchedFragments, mFragmentStore), package-private in the library. */
public class FragmentController {
    public final ArrayDeque<LaunchedFragment> launchedFragments = new ArrayDeque<>();
    public final Store fragmentStore = new Store();

    /** FragmentStore: the active fragments by who. */
    public static class Store {
        public final HashMap<String, Fragment> active = new HashMap<>();

        public Fragment findActiveFragment(String who) {
            return active.get(who);
        }
    }
}
