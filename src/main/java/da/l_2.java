package da;

/** A small R8-merged library lambda (kind); dispatch2.ActionDispatcher passes kind 5 to the DataTransport store. */
public final class l_2 {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }
}
