package builders;

/** A library request object built from its holder and storage (unidentified library class). */
public class RequestInstance {
    public final Object holder;
    public final Object storage;

    public RequestInstance(Object holder, Object storage) {
        this.holder = holder;
        this.storage = storage;
    }
}
