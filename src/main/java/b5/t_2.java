package b5;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** Merged androidx ActivityResultContracts: 3 = RequestMultiplePermissions, 2 (and others) = StartActivityForResult. */
public final class t_2 extends ActivityResultContract<Object, Object> {
    private final ActivityResultContract inner;

    public t_2(int kind) {
        inner = kind == 3 ? new ActivityResultContracts.RequestMultiplePermissions() : new ActivityResultContracts.StartActivityForResult();
    }

    @Override
    public Intent createIntent(Context context, Object input) { return inner.createIntent(context, input); }

    @Override
    public Object parseResult(int resultCode, Intent intent) { return inner.parseResult(resultCode, intent); }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) { return inner.getSynchronousResult(context, input); }
}
