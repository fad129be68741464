package j1;

import java.util.ArrayDeque;
import java.util.HashMap;

/** androidx.fragment FragmentManager (its fields are private there): C = launched-for-result records, c = fragment store
 * (k = findFragmentByWho). */
public final class j0_2 {
    public final ArrayDeque C = new ArrayDeque();
    public final Store c = new Store();

    public static final class Store extends HashMap<String, u_2> {
        public u_2 k(String who) { return get(who); }
    }
}
