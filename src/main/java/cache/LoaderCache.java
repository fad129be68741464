package cache;

/** Glide ModelCache (LruCache of GlideUrl) under its shrunk name. */
public class LoaderCache {
    public final int size;

    public LoaderCache(int size) {
        this.size = size;
    }
}
