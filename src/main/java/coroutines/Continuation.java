package coroutines;

/** kotlin.coroutines.Continuation under the name the decompiled code gives it. */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
