package app.dispatch2;

import android.content.Intent;

import java.io.Serializable;

import navigation.NavData;

/** Typed read of the "NAV_DATA" extra (androidx IntentCompat.getSerializableExtra). */
public final class IntentCompat {
    private IntentCompat() {}

    public static Serializable getNavData(Intent intent) {
        return androidx.core.content.IntentCompat.getSerializableExtra(intent, "NAV_DATA", NavData.class);
    }

    public static Serializable getSerializable(Intent intent) {
        return getNavData(intent);
    }

    public static Serializable getSerializableNavData(Intent intent) {
        return getNavData(intent);
    }
}
