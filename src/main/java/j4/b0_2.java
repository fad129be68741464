package j4;

/** Glide's merged ResourceOpener / data-class holder under its shrunk name; kind selects the opened type. */
public class b0_2 {
    public final int kind;

    public b0_2(int kind) {
        this.kind = kind;
    }
}
