package b3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;
import kotlin.reflect.KClass;

/** androidx.lifecycle ViewModelProvider (store, factory, extras) under its shrunk name: h(modelClass, key) = get(key, modelClass). */
public final class i {
    private final ViewModelProvider provider;
    /** Also DataTransport ClientMetrics.Builder (j window, k log-source metrics, l global metrics, m app namespace; j, k, m below). */
    public Object l;

    public i() {
        provider = null;
    }

    public i(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        provider = new ViewModelProvider(store, factory, extras);
    }

    public ViewModel h(KClass modelClass, String key) {
        return provider.get(key, (Class<ViewModel>) JvmClassMappingKt.getJavaClass(modelClass));
    }

    // Other shrunk classes named b3.i by the decompiler, with the members their callers use:
    // appcompat ActionModeCallbackWrapperV9's CallbackWrapper (j = wrapped callback, k = context, m = menu wrappers,
    // f = action-mode wrapper) and WorkManager's TaskExecutor (e = executeOnTaskThread).
    public Object j;
    public Object k;
    public Object m;

    public SupportActionModeWrapper f(ActionMode mode) {
        return new SupportActionModeWrapper((android.content.Context) k, mode);
    }

    public void e(Runnable runnable) {
        runnable.run();
    }
}
