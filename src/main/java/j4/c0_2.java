package j4;

/** Glide UnitModelLoader.Factory under its shrunk name: b = the shared instance (library role of dispatch3.TypedDelegate 14). */
public final class c0_2 {
    public static final c0_2 b = new c0_2();
}
