package m4;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/** Glide VideoDecoder's MediaDataSource over a ByteBuffer, under its shrunk name. */
public final class a0_2 extends MediaDataSource {
    private final ByteBuffer buffer;

    public a0_2(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (position >= this.buffer.limit()) {
            return -1;
        }
        this.buffer.position((int) position);
        int count = Math.min(size, this.buffer.remaining());
        this.buffer.get(buffer, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return this.buffer.limit();
    }

    @Override
    public void close() {
    }
}
