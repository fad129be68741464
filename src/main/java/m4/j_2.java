package m4;

/** Glide DefaultImageHeaderParser.Reader.EndOfFileException under its shrunk name. */
public final class j_2 extends java.io.IOException {
    public j_2() {
        super("Unexpectedly reached end of a file");
    }
}
