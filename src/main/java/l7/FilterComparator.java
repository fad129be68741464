package l7;

/** A library object built with a kind number (library class unclear); the name comes from the decompiled code. */
public class FilterComparator {
    public final int kind;

    public FilterComparator(int kind) {
        this.kind = kind;
    }
}
