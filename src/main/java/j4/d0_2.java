package j4;

/** Glide DirectResourceLoader.ResourceOpener (a = getDataClass, c = open, j = close) under its shrunk name. Only the dispatchers' library roles implement it
 * (those roles cannot reach the real library; see PLUMB's report): the type is kept so callers of the dispatchers compile. */
public interface d0_2 {
}
