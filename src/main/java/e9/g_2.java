package e9;

/** Glide Option.CacheKeyUpdater (f = update) under its shrunk name. Only the dispatchers' library roles implement it
 * (those roles cannot reach the real library; see PLUMB's report): the type is kept so callers of the dispatchers compile. */
public interface g_2 {
    default void f(byte[] keyBytes, Object value, java.security.MessageDigest digest) { }
}
