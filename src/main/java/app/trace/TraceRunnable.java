package app.trace;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

public final class TraceRunnable implements Runnable {

    /**
     * Kind 3 does nothing when run, so one shared instance is enough.
     */
    public static final TraceRunnable sharedInstance = new TraceRunnable(3);

    public final int kind;

    public TraceRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // load only once an instance has been configured
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } finally {
                    // This is in finally so the trace section is always closed, even when load()
                    // throws. Sections must stay balanced on the thread.
                    Trace.endSection();
                }
                return;
            // Kinds 0, 1 and 3 do nothing.
            case 0:
            case 1:
                return;
            case 3:
                return;
            default:
                // Any kind outside 0–3 throws NullPointerException.
                throw null;
        }
    }

    private void noopStepOne() {
    }

    private void noopStepTwo() {
    }

    private void noopStepThree() {
    }
}
