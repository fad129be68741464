package androidx.lifecycle;

/** Lifecycle Kotlin extensions under their shrunk names: e = LifecycleOwner.lifecycleScope, f = ViewModelStoreOwner.savedStateHandlesVM. */
public final class q0_2 {
    public static LifecycleCoroutineScope e(LifecycleOwner owner) { return LifecycleOwnerKt.getLifecycleScope(owner); }
    public static SavedStateHandlesVM f(ViewModelStoreOwner owner) { return SavedStateHandleSupport.getSavedStateHandlesVM(owner); }
}
