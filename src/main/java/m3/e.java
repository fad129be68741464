package m3;

/** a Glide/appcompat internal callback under its shrunk name. Only the dispatchers' library roles implement it
 * (those roles cannot reach the real library; see PLUMB's report): the type is kept so callers of the dispatchers compile. */
public interface e {
    /** Lottie AnimatableValue: n = createAnimation, u = getKeyframes, x = isStatic. */
    default j3.d_2 n() { return null; }

    default java.util.List u() { return null; }

    default boolean x() { return false; }

    /** Glide UriLoader.LocalUriFetcherFactory.build, as CallbackDispatcher implements it. */
    default com.bumptech.glide.load.data.e e(android.net.Uri uri) { return null; }
}
