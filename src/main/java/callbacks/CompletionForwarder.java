package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** GMS tasks completion forwarders (kind, target) under their shrunk name: kind 3 hands a failure on to the target TaskSource. */
public class CompletionForwarder implements OnCompleteListener<Object> {
    public final int kind;
    public final Object target;

    public CompletionForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (kind == 3 && !task.isSuccessful() && task.getException() != null) {
            ((tasks.TaskSource) target).trySetException(task.getException());
        }
    }
}
