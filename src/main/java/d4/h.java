package d4;

/** Glide Options under its shrunk name (only passed along by library roles). */
public final class h {
}
