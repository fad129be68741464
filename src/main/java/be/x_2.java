package be;

import java.util.LinkedHashMap;
import java.util.Map;

/** kotlin.collections.MapsKt: c = mapOf(vararg pairs), keeping their order. */
public final class x_2 {
    public static Map c(ae.h... pairs) {
        Map map = new LinkedHashMap(pairs.length * 2);
        for (ae.h pair : pairs) map.put(pair.a, pair.b);
        return map;
    }
}
