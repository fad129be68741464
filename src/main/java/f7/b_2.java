package f7;

/** DataTransport SynchronizationGuard.CriticalSection under its shrunk name: c = execute. */
public interface b_2 extends com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Object> {
    Object c();

    @Override
    default Object execute() { return c(); }
}
