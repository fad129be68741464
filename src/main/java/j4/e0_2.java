package j4;

/** Glide UriLoader with its LocalUriFetcherFactory. */
public final class e0_2 implements s_2 {
    public final Object factory;

    public e0_2(Object factory) { this.factory = factory; }
}
