package androidx.lifecycle;

/** MutableLiveData under its shrunk name: d = observe, i = setValue, f = postValue, e = getValue. */
public class c0_2 extends MutableLiveData<Object> {
    public c0_2() { }

    public c0_2(Object value) { super(value); }

    public final void d(LifecycleOwner owner, Observer observer) { observe(owner, observer); }

    public final void i(Object value) { setValue(value); }

    public final void f(Object value) { postValue(value); }

    public final Object e() { return getValue(); }
}
