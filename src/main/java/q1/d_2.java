package q1;

/** androidx back/navigation-event input handler under its shrunk name: b = onHasEnabledCallbacksChanged. */
public abstract class d_2 {
    public abstract void b(boolean enabled);
}
