package d4;

/** Glide ResourceEncoder under its shrunk name. */
public interface k_2 {
}
