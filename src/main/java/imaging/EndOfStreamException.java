package imaging;

/** Glide DefaultImageHeaderParser.Reader.EndOfFileException under its shrunk name. */
public class EndOfStreamException extends java.io.IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
