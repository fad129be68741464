package mf;

/** OkHttp TaskRunner under its shrunk name: h_2 = TaskRunner.INSTANCE. */
public final class c_2 {
    public static final okhttp3.internal.concurrent.TaskRunner h_2 = okhttp3.internal.concurrent.TaskRunner.INSTANCE;
}
