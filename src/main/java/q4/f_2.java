package q4;

import java.nio.ByteBuffer;

/** Glide GifFrameLoader: a = its GifDecoder, whose d is the raw GIF data. */
public final class f_2 {
    public Decoder a;

    public static final class Decoder {
        public ByteBuffer d;
    }
}
