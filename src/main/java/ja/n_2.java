package ja;

/** Firebase Messaging GmsRpc under its shrunk name (library role of dispatch2.ActionDispatcher). */
public final class n_2 {
}
