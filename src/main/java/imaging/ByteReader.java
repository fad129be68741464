package imaging;

/** Glide DefaultImageHeaderParser.Reader under the name the decompiled code gives it. Only a dispatcher's library role implements it
 * (that role cannot reach the real library; see PLUMB's report): the type is kept so callers of the dispatcher compile. */
public interface ByteReader {
    short readUnsignedByte() throws java.io.IOException;

    int readUnsignedShort() throws java.io.IOException;

    int readFully(int expectedSize, byte[] buffer) throws java.io.IOException;

    long skip(long n) throws java.io.IOException;
}
