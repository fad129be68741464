package status;

/** Library holder of a start/stop state (ActionCallable(16) reads it); fields only. */
public final class StatusHolder {
    public State state;

    public interface State {
        boolean isStarted();

        boolean isStopped();
    }
}
