package mb;

/** Firebase Messaging WithinAppServiceConnection.BindRequest under its shrunk name: b = its task source (d = trySetResult). */
public final class i0 {
    public final Source b = new Source();

    public static final class Source {
        public final com.google.android.gms.tasks.TaskCompletionSource<Object> source = new com.google.android.gms.tasks.TaskCompletionSource<>();

        public void d(Object result) {
            source.trySetResult(result);
        }
    }
}
