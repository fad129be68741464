package g;

import androidx.fragment.app.FragmentManager;

/** androidx.appcompat.app.AppCompatActivity under its shrunk name: p = getSupportActionBar, q = getSupportFragmentManager, m = registerForActivityResult. */
public class h extends androidx.appcompat.app.AppCompatActivity {
    public final k0_2 p() {
        androidx.appcompat.app.ActionBar bar = getSupportActionBar();
        return bar == null ? null : new k0_2(bar);
    }

    public final FragmentManager q() { return getSupportFragmentManager(); }

    /** registerForActivityResult. */
    public final d.h m(androidx.activity.result.contract.ActivityResultContract contract, androidx.activity.result.ActivityResultCallback callback) {
        return new d.h(registerForActivityResult(contract, callback), contract);
    }
}
