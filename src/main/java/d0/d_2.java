package d0;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** androidx.core ContextCompat / ActivityCompat: a checkSelfPermission, b getColorStateList, h requestPermissions. */
public final class d_2 {
    public static int a(Context context, String permission) { return ContextCompat.checkSelfPermission(context, permission); }

    public static ColorStateList b(Context context, int colorRes) { return ContextCompat.getColorStateList(context, colorRes); }

    public static void h(Activity activity, String[] permissions, int requestCode) { ActivityCompat.requestPermissions(activity, permissions, requestCode); }
}
