package d4;

/** Glide Encoder (o = encode) under its shrunk name. Only the dispatchers' library roles implement it
 * (those roles cannot reach the real library; see PLUMB's report): the type is kept so callers of the dispatchers compile. */
public interface b_2 {
    default boolean o(Object data, java.io.File file, h options) { return false; }
}
