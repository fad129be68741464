package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** Merged activity-result contract: kind 4 starts an activity for its result, other kinds request permissions. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PermissionRequestContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContract delegate;

    public PermissionRequestContract() {
        this(0);
    }

    public PermissionRequestContract(int kind) {
        this.kind = kind;
        this.delegate = kind == 4 ? new ActivityResultContracts.StartActivityForResult() : new ActivityResultContracts.RequestMultiplePermissions();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return delegate.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return delegate.parseResult(resultCode, intent);
    }
}
