package v3;

/** GMS DynamiteModule.VersionPolicy.SelectionResult under its shrunk name: a = localVersion, b = remoteVersion,
 * c = selection (also used as a holder of three saved paddings). */
public class c_2 {
    public int a;
    public int b;
    public int c;
}
