package remote;

/** GMS ListenerHolder.ListenerKey under its shrunk name. */
public class HolderKey {
    public final Object listener;

    public HolderKey(Object listener) {
        this.listener = listener;
    }
}
