package ae;

/** kotlin.Unit under its shrunk name: a = INSTANCE. */
public final class n_2 {
    public static final n_2 a = new n_2();

    @Override
    public String toString() { return "kotlin.Unit"; }
}
