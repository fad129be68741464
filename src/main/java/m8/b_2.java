package m8;

/** GMS tasks OnCanceledListener under its shrunk name. Only the dispatchers' library roles implement it
 * (those roles cannot reach the real library; see PLUMB's report): the type is kept so callers of the dispatchers compile. */
public interface b_2 {
    /** onCanceled */
    default void i() { }
}
