package jc;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

/** OkHttp RealConnectionPool under its shrunk name, with ConnectionPool's defaults (5 idle, 5 minutes). */
public final class h {
    public final RealConnectionPool pool;

    public h(TaskRunner taskRunner) {
        this.pool = new RealConnectionPool(taskRunner, 5, 5, TimeUnit.MINUTES);
    }
}
