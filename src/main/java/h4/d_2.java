package h4;

import android.content.Context;

/** Glide context holder (application context). */
public final class d_2 {
    public final Context context;

    public d_2(Context context) { this.context = context.getApplicationContext(); }
}
