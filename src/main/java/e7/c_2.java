package e7;

/** DataTransport EventStore under its shrunk name (library role of dispatch2.ActionDispatcher). */
public interface c_2 {
}
