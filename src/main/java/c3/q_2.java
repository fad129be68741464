package c3;

/** WorkManager StopWorkRunnable (processor, token, stopInForeground, reason) under its shrunk name. */
public class q_2 implements Runnable {
    public final t2.f_2 processor;
    public final t2.l_2 token;
    public final boolean stopInForeground;
    public final int reason;

    public q_2(t2.f_2 processor, t2.l_2 token, boolean stopInForeground, int reason) {
        this.processor = processor;
        this.token = token;
        this.stopInForeground = stopInForeground;
        this.reason = reason;
    }

    @Override
    public void run() {
    }
}
