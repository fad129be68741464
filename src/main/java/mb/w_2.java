package mb;

/** Merged library holder (four slots j..m, c = register): DataTransport uploader / androidx back-event dispatcher. */
public final class w_2 {
    public Object j, k, l, m;

    public void c(Object handler) {
        if (l instanceof java.util.Set) ((java.util.Set) l).add(handler);
    }
}
