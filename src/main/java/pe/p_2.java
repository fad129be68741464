package pe;

/** kotlin.jvm.internal.Ref.ObjectRef: j = element. */
public final class p_2 {
    public Object j;

    @Override
    public String toString() { return String.valueOf(j); }
}
