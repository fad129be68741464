package m8;

/** com.google.android.gms.tasks.RuntimeExecutionException under its shrunk name. */
public final class f_2 extends com.google.android.gms.tasks.RuntimeExecutionException {
    public f_2(Throwable cause) { super(cause); }
}
