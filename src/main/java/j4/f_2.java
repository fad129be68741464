package j4;

/** Glide UriLoader.LocalUriFetcherFactory (e = build(Uri)) under its shrunk name. Only the dispatchers' library roles implement it
 * (those roles cannot reach the real library; see PLUMB's report): the type is kept so callers of the dispatchers compile. */
public interface f_2 {
    default com.bumptech.glide.load.data.e e(android.net.Uri uri) { return null; }
}
