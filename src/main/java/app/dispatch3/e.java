package app.dispatch3;

/** GMS cloud-messaging Rpc under its shrunk name: l = pending requests by task key. */
public class e {
    public Object l = new java.util.HashMap<>();
}
