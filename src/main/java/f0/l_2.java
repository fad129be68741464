package f0;

import android.content.Context;
import android.graphics.Typeface;

/** androidx.core.content.res.ResourcesCompat: a = getFont. */
public final class l_2 {
    public static Typeface a(Context context, int fontRes) { return androidx.core.content.res.ResourcesCompat.getFont(context, fontRes); }
}
