package j4;

import android.content.Context;
import android.content.res.Resources;

/** Glide resource loaders merged: (Resources, uri loader) ResourceLoader; (Context, opener) DirectResourceLoader. */
public final class b_2 implements s_2 {
    public final Object source;
    public final Object delegate;

    public b_2(Resources resources, Object uriLoader) {
        this.source = resources;
        this.delegate = uriLoader;
    }

    public b_2(Context context, Object opener) {
        this.source = context;
        this.delegate = opener;
    }
}
