package tasks;

import com.google.android.gms.tasks.Task;

/** com.google.android.gms.tasks.OnCompleteListener: onTaskComplete = onComplete. */
public interface CompleteListener extends com.google.android.gms.tasks.OnCompleteListener<Object> {
    void onTaskComplete(Task task);

    @Override
    default void onComplete(Task<Object> task) { onTaskComplete(task); }
}
