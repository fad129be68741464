package features;

/** GMS common Feature under its shrunk name: name, getVersion(). */
public class ApiFeature {
    public String name;
    public long version;

    public long getVersion() {
        return version;
    }
}
