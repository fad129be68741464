package z9;

/** Firebase messaging's keyed request registry under its shrunk name: f = its lock, e = the pending map. */
public class h {
    public final Object f = new Object();
    public final java.util.Map e = new java.util.HashMap();
}
