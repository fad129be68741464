package app.dispatch4;

/** The empty payload of CallbackDispatcher kinds that hold no state. */
public final class DefaultPayload {
}
