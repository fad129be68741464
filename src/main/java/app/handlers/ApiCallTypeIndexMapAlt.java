/*
 * Builds a table, once at class load, indexed by ApiCallType ordinal: ordinal 34 holds 1 and every
 * other ordinal holds 0.
 */
package app.handlers;

import app.session.ApiCallType;

// Maps ApiCallType ordinals to switch branch numbers.
public abstract class ApiCallTypeIndexMapAlt {
    public static final int[] apiCallTypeSwitchMap;

    static {
        int[] map = new int[ApiCallType.values().length];
        try {
            map[34] = 1;
        } catch (NoSuchFieldError e) {
        }
        apiCallTypeSwitchMap = map;
    }
}
