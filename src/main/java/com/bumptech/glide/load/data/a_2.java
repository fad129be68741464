package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

/** Glide local-Uri fetchers merged (kind 1: asset file descriptor, else stream). */
public final class a_2 implements e {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public a_2(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }
}
