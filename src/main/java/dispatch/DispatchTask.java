package dispatch;

/** GMS location's listener-holder dispatch task (kind, holder, task source) under its shrunk name. */
public class DispatchTask {
    public final int kind;
    public final Object holder;
    public final Object source;

    public DispatchTask(int kind, Object holder, Object source) {
        this.kind = kind;
        this.holder = holder;
        this.source = source;
    }
}
