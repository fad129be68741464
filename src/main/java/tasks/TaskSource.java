package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/** com.google.android.gms.tasks.TaskCompletionSource under the name the decompiled code gives it. */
public class TaskSource extends TaskCompletionSource<Object> {
    /** The source's task: complete() finishes it with a null result. */
    public final Completion task = new Completion();

    public final class Completion {
        public void complete() {
            setResult(null);
        }

        public void addOnCompleteListener(com.google.android.gms.tasks.OnCompleteListener<Object> listener) {
            getTask().addOnCompleteListener(listener);
        }
    }
}
