package m4;

/** Glide DefaultImageHeaderParser.Reader (f getUInt8, l getUInt16, p read, skip) under its shrunk name. Only the dispatchers' library roles implement it
 * (those roles cannot reach the real library; see PLUMB's report): the type is kept so callers of the dispatchers compile. */
public interface k_2 {
}
