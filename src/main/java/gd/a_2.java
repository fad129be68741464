package gd;

/** A library singleton holder under its shrunk name (e = the instance); only dispatch3.TypedDelegate(10) reads it. */
public final class a_2 {
    public static final a_2 e = new a_2();
}
