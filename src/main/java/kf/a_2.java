package kf;

import java.util.concurrent.ThreadFactory;

/** OkHttp's named daemon thread factory (Util.threadFactory). */
public final class a_2 implements ThreadFactory {
    public final String name;

    public a_2(String name) { this.name = name; }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }
}
