package task;

/** Library deferred call: operation applied to input (ActionCallable default branch). */
public final class PendingCall {
    public androidx.arch.core.util.Function operation;
    public Object input;
}
