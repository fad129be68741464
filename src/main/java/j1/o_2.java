package j1;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

/** androidx.activity.result.ActivityResultLauncher (fragment side), see d.h. */
public final class o_2 extends d.h {
    public o_2(ActivityResultLauncher launcher, ActivityResultContract contract) { super(launcher, contract); }
}
