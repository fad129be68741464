package x6;

/** DataTransport TransportContext under its shrunk name (library role of dispatch2.ActionDispatcher). */
public final class i {
}
