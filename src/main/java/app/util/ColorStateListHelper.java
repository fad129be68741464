package app.util;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/** ContextCompat.getColorStateList. */
public final class ColorStateListHelper {
    private ColorStateListHelper() {}

    public static ColorStateList get(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }
}
