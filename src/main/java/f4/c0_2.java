package f4;

/** Glide engine Resource under its shrunk name: get() = the wrapped value. */
public interface c0_2 {
    Object get();
}
