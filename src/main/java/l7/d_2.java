package l7;

import android.content.Context;

/** com.google.android.gms.common.GoogleApiAvailability under its shrunk name: e = the instance, b = isGooglePlayServicesAvailable. */
public class d_2 {
    public static final d_2 e = new d_2();

    public int b(Context context, int minApkVersion) {
        return com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
