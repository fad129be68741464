package g;

/** AppCompatDelegateImpl's ViewPropertyAnimatorListenerAdapter lambdas (kind, owner) under their shrunk name. */
public class o_2 extends androidx.core.view.ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public o_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
