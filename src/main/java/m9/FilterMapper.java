package m9;

/** A library object built with a kind number (library class unclear); the name comes from the decompiled code. */
public class FilterMapper {
    public final int kind;

    public FilterMapper(int kind) {
        this.kind = kind;
    }
}
