package s4;

/** Glide Lifecycle under its shrunk name: b = addListener, n = removeListener. */
public interface g_2 {
    void b(i listener);

    void n(i listener);
}
