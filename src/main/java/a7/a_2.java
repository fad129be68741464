package a7;

/** DataTransport ClientMetrics under its shrunk name (library role of dispatch2.ActionDispatcher). */
public final class a_2 {
}
