package r4;

/** Glide TranscoderRegistry.Entry: a = from class, b = to class. */
public final class b_2 {
    public Class a, b;
}
