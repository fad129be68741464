package hb;

/** Firebase ComponentDiscovery's lazy registrar (kind, class name) under its shrunk name. */
public class b_2 {
    public final int kind;
    public final String name;

    public b_2(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }
}
