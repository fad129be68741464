package app.auth;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import java.util.ArrayList;

import app.model.PermissionItem;
import app.session.PermissionState;

/** Buttons of the permission dialog: 0 close, 1 skip/continue, 2 grant all, 3 open the app settings. */
public final class PermissionButtonClickListener implements View.OnClickListener {
    public final PermissionDialogFragment fragment;
    public final int kind;

    public PermissionButtonClickListener(PermissionDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                ArrayList<String> asked = new ArrayList<>();
                for (PermissionItem item : fragment.items) {
                    if (!item.state.isGranted() && item.state != PermissionState.PERMANENTLY_DENIED) asked.add(item.permission);
                }
                if (!asked.isEmpty()) fragment.permissionLauncher.launch(asked.toArray(new String[0]));
                break;
            }
            case 3:
                fragment.settingsLauncher.launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", fragment.requireContext().getPackageName(), null)));
                break;
            default:
                fragment.dismissAllowingStateLoss();
                break;
        }
    }
}
