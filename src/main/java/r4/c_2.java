/*
 * Registry over one ordered list, read by two synchronized lookups so concurrent callers see a
 * consistent list.
 */
package r4;

import d4.k_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class c_2 {
    public final ArrayList a;

    /**
     * Both kinds create the same empty list; kind has no other effect.
     */
    public c_2(int kind) {
        switch (kind) {
            case 1:
                a = new ArrayList<>();
                return;
            default:
                a = new ArrayList<>();
                return;
        }
    }

    public synchronized k_2 a(Class responseType) {
        // Scans in insertion order and returns at the first match, so an earlier, broader entry
        // shadows later ones; e.g. an entry for Object matches every class.
        for (int i = 0, size = a.size(); i < size; i++) {
            u4.d_2 entry = (u4.d_2) a.get(i);
            if (entry.a.isAssignableFrom(responseType)) return entry.b;
        }
        return null;
    }

    // Collects the registered target classes reachable from the given class
    public synchronized ArrayList b(Class target, Class source) {
        ArrayList ret = new ArrayList();
        // If target is already a source type, the result is just source and the list is not
        // scanned.
        if (source.isAssignableFrom(target)) {
            ret.add(source);
            return ret;
        }
        for (Iterator it = a.iterator(); it.hasNext(); ) {
            b_2 pair = (b_2) it.next();
            if (pair.a.isAssignableFrom(target) && source.isAssignableFrom(pair.b)
                    && !ret.contains(pair.b)) {
                ret.add(pair.b);
            }
        }
        return ret;
    }
}
