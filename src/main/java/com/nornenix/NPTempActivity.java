/*
 * Starts a full-screen-less helper activity. On SDK level 35 and above, onCreate installs an
 * ActionDispatcher as the window-insets listener of the content view. When an activity result
 * arrives with any code other than RESULT_OK, the screen finishes. Results that are OK but carry a
 * request code other than 69 or 200 are ignored. For permission results, the screen finishes for
 * every request code except 201.
 */
package com.nornenix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.dispatch2.ActionDispatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;


public final class NPTempActivity extends AppCompatActivity {
    public NPTempActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so a cancelled or failed result closes this screen.
        if (resultCode != -1) {
            finish();
            return;
        }
        if (requestCode == 69) {
            Intrinsics.checkNotNull(null);
            Intrinsics.checkNotNull(null);
            throw null;
        }
        // OK results with request codes other than 69 and 200 return here without finishing the
        // activity.
        if (requestCode != 200) {
            return;
        }
        if (intent != null) {
            intent.getData();
            Intrinsics.checkNotNull(null);
            throw null;
        }
        Intrinsics.checkNotNull(null);
        throw null;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // SDK level 35 is Android 15. The insets listener is installed only from that level on.
        if (Build.VERSION.SDK_INT >= 35) {
            View content = findViewById(android.R.id.content);
            ActionDispatcher insetsListener = new ActionDispatcher(22, this);
            ViewCompat.setOnApplyWindowInsetsListener(content, insetsListener);
        }
        Intrinsics.checkNotNull(null);
        throw null;
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // These throw when the platform hands in null arrays, before the request code is checked.
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (requestCode == 201) {
            Intrinsics.checkNotNull(null);
            throw null;
        }
        // Any permission request code other than 201 closes the screen.
        finish();
    }
}
