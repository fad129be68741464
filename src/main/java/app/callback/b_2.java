package app.callback;

/** Lottie FileExtension (JSON, ZIP, GZIP); j = the file extension. */
public enum b_2 {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String j;

    b_2(String extension) {
        this.j = extension;
    }
}
