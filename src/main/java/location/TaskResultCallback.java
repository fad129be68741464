package location;

/** GMS location's IStatusCallback/ILocationCallback binder that completes a task source, under its shrunk name. */
public class TaskResultCallback extends android.os.Binder {
    public final tasks.TaskSource source;

    public TaskResultCallback(tasks.TaskSource source) {
        this.source = source;
    }
}
