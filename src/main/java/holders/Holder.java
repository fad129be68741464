package holders;

/** GMS ListenerHolder under its shrunk name: value = its listener key. */
public class Holder {
    public Object value;

    public Holder(Object listener) {
        this.value = new remote.HolderKey(listener);
    }
}
