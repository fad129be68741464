package j4;

/** Glide MultiModelLoaderFactory under its shrunk name: a = build(model class, data class). */
public interface y_2 {
    s_2 a(Class modelClass, Class dataClass);
}
