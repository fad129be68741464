package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** LiveData observer that hands each value to a Kotlin lambda. */
public class ObserverAdapter implements Observer<Object> {
    public final Function1 action;
    public final int kind;

    public ObserverAdapter(Function1 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        action.invoke(value);
    }
}
