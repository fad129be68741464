package z4;

import java.util.concurrent.atomic.AtomicReference;

/** Glide ByteBufferUtil: a = its shared temp-buffer reference. */
public final class b_2 {
    public static final AtomicReference a = new AtomicReference();
}
