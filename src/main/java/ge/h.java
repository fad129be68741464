package ge;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name: m = create, o = invokeSuspend. */
public abstract class h extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public h(int arity, Continuation completion) { super(arity, completion); }

    public abstract Continuation m(Continuation completion, Object value);

    public abstract Object o(Object result);

    @Override
    public Continuation create(Object value, Continuation completion) { return m(completion, value); }

    @Override
    public Object invokeSuspend(Object result) { return o(result); }
}
