package loader;

/** Glide UriLoader.LocalUriFetcherFactory (buildData) under the name the decompiled code gives it. Only a dispatcher's library role implements it
 * (that role cannot reach the real library; see PLUMB's report): the type is kept so callers of the dispatcher compile. */
public interface UriFetcherFactory extends com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory<Object> {
    com.bumptech.glide.load.data.DataFetcher buildData(android.net.Uri uri);

    @Override
    @SuppressWarnings("unchecked")
    default com.bumptech.glide.load.data.DataFetcher<Object> build(android.net.Uri uri) { return buildData(uri); }
}
