package lifecycle.extras;

/** CreationExtras.Empty: b is the shared empty instance. */
public final class a_2 extends CreationExtras {
    public static final a_2 b = new a_2();
}
