package g4;

/** Glide ArrayPool under its shrunk name: c = get(size, type), g = put(array). */
public interface f_2 {
    Object c(int size, Class<?> arrayClass);

    void g(Object array);
}
