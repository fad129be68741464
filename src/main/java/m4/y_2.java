package m4;

/** Glide resource wrappers merged (0 BytesResource, 2 animated DrawableResource): get() = the wrapped value. */
public final class y_2 implements f4.c0_2 {
    public final int kind;
    public final Object value;

    public y_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public y_2(byte[] bytes) { this(0, bytes); }

    @Override
    public Object get() { return value; }
}
