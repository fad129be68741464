package q4;

/** Glide GifDrawable: j = its GifState, whose b is the GifFrameLoader (q4.f_2). */
public final class b_2 {
    public State j;

    public static final class State {
        public Object b;
    }
}
