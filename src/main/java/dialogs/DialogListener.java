package dialogs;

/** a library-internal callback (a, l, m) under its shrunk name. Only the dispatchers' library roles implement it
 * (those roles cannot reach the real library; see PLUMB's report): the type is kept so callers of the dispatchers compile. */
public interface DialogListener {
    void l(Object value);
}
