package g3;

import android.content.Context;

/** Lottie's cache-directory provider (LottieNetworkCacheProvider) under its shrunk name: j = the context. */
public class d_2 {
    public final Context j;

    public d_2(Context context) {
        this.j = context;
    }
}
