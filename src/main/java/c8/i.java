package c8;

/** A library-internal holder under its shrunk name: d is the callback whose b() runs on l(). */
public class i {
    public Callback d;

    public interface Callback {
        void b();
    }
}
