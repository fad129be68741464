package ze

/** kotlinx.coroutines under its shrunk names (Kotlin callers). */
typealias CancellableContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>
