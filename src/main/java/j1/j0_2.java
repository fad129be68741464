package j1;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.HashMap;

/** androidx.fragment FragmentManager (its fields are private there): C = launched-for-result records, c = fragment store
 * (k = findFragmentByWho). */
public final class j0_2 {
    public final ArrayDeque C = new ArrayDeque();
    public final Store c = new Store();

    public static final class Store extends HashMap<String, Fragment> {
        public Fragment k(String who) { return get(who); }
    }
}
