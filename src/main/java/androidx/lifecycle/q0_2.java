package androidx.lifecycle;

/** A Lifecycle Kotlin extension under its shrunk name: f = ViewModelStoreOwner.savedStateHandlesVM. */
public final class q0_2 {
    public static SavedStateHandlesVM f(ViewModelStoreOwner owner) { return SavedStateHandleSupport.getSavedStateHandlesVM(owner); }
}
