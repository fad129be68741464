package u4;

/** Glide ResourceEncoderRegistry.Entry: a = resource class, b = encoder. */
public final class d_2 {
    public Class a;
    public d4.k_2 b;
}
