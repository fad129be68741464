package loaders;

/** Glide HttpGlideUrlLoader under its shrunk name. */
public class HttpLoader implements model.Loader {
    public final cache.LoaderCache cache;

    public HttpLoader(cache.LoaderCache cache) {
        this.cache = cache;
    }
}
