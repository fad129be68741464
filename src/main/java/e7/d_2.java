package e7;

/** DataTransport ClientHealthMetricsStore under its shrunk name (library role of dispatch2.ActionDispatcher). */
public interface d_2 {
}
