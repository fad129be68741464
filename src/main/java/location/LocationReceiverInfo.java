package location;

/** GMS LocationReceiver (type, binder slots) under its shrunk name. */
public class LocationReceiverInfo {
    public final int type;
    public final Object first;
    public final Object callback;
    public final Object third;
    public final Object fourth;

    public LocationReceiverInfo(int type, Object first, Object callback, Object third, Object fourth) {
        this.type = type;
        this.first = first;
        this.callback = callback;
        this.third = third;
        this.fourth = fourth;
    }
}
