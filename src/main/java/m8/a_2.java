package m8;

import com.google.android.gms.tasks.Task;

/** com.google.android.gms.tasks.Continuation under its shrunk name: n = then. */
public interface a_2 extends com.google.android.gms.tasks.Continuation<Object, Object> {
    Object n(Task task) throws Exception;

    @Override
    default Object then(Task<Object> task) throws Exception { return n(task); }
}
