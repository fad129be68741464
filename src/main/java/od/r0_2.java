package od;

/** Firebase ComponentDiscovery's holder under its shrunk name: k = the discovery service class. */
public class r0_2 {
    public Object k;
}
