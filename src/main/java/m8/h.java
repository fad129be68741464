package m8;

/** GMS tasks TaskCompletionSource under its shrunk name (a pending request key). */
public class h {
}
