package m8;

import com.google.android.gms.tasks.Task;

/** com.google.android.gms.tasks.OnCompleteListener under its shrunk name: d = onComplete. */
public interface c_2 extends com.google.android.gms.tasks.OnCompleteListener<Object> {
    void d(Task task);

    @Override
    default void onComplete(Task<Object> task) { d(task); }
}
