package app.auth;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Results of the permission dialog's launchers. kind 0: the permission request; a refusal the
 * system will no longer ask about is remembered as "perm_denied_<permission>" in permission_prefs.
 * kind 1: back from the app settings. Both refresh the dialog.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Object> {
    public final PermissionDialogFragment fragment;
    public final int kind;

    public PermissionResultCallback(PermissionDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (fragment.getContext() == null) return;
        if (kind == 0 && result instanceof Map) {
            Context ctx = fragment.requireContext();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) result).entrySet()) {
                String permission = String.valueOf(entry.getKey());
                if (!Boolean.TRUE.equals(entry.getValue()) && !fragment.shouldShowRequestPermissionRationale(permission)) {
                    ctx.getSharedPreferences("permission_prefs", Context.MODE_PRIVATE).edit().putBoolean("perm_denied_" + permission, true).apply();
                }
            }
        }
        fragment.updateUi();
    }
}
