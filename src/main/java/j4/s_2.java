package j4;

/** Glide ModelLoader under its shrunk name (only passed along). */
public interface s_2 {
}
