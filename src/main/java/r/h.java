package r;

/** androidx.collection ContainerHelpers under its shrunk name: a = the DELETED marker. */
public final class h {
    public static final Object a = new Object();

    private h() {}
}
