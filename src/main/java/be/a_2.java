package be;

import app.auth.PermissionDialogFragment;
import app.model.PermissionItem;

/** Permission row callback of PermissionDialogFragment (kind 10): asks for the tapped permission. */
public final class a_2 {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void requestPermission(PermissionItem item) {
        PermissionDialogFragment fragment = (PermissionDialogFragment) target;
        fragment.selectedItem = item;
        fragment.permissionLauncher.launch(new String[]{item.permission});
    }
}
