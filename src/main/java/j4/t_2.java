package j4;

/** Glide ModelLoaderFactory (q = build) under its shrunk name. Only the dispatchers' library roles implement it
 * (those roles cannot reach the real library; see PLUMB's report): the type is kept so callers of the dispatchers compile. */
public interface t_2 {
    default s_2 q(y_2 multiFactory) { return null; }
}
