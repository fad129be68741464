package m8;

/** com.google.android.gms.tasks.Task's implementation (zzw) under its shrunk name. */
public class m_2 {
    /** The result once set (zzw's result field). */
    public Object result;
    public boolean complete;

    /** setResult (zzb): completes the task with the value. */
    public void m(Object value) {
        result = value;
        complete = true;
    }
}
