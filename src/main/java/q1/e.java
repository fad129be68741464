package q1;

/** androidx navigation-event dispatcher state under its shrunk name (library role of dispatch2.ProcessController). */
public final class e {
}
