package jc;

/** A Firebase component built from the dc.g_2 component (library class unclear). */
public class g_2 {
    public final dc.g_2 a;

    public g_2(dc.g_2 a) {
        this.a = a;
    }
}
