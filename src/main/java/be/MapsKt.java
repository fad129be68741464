package be;

import java.util.HashMap;

/** kotlin.collections.MapsKt: hashMapOf(vararg pairs). */
public final class MapsKt {
    public static HashMap hashMapOf(ae.h... pairs) {
        HashMap map = new HashMap(pairs.length * 2);
        for (ae.h pair : pairs) map.put(pair.a, pair.b);
        return map;
    }
}
