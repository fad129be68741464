package d;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** androidx.activity.result.ActivityResultLauncher under its shrunk name, handing on to the registered launcher. */
public class h extends ActivityResultLauncher<Object> {
    private final ActivityResultLauncher<Object> launcher;
    private final ActivityResultContract<Object, ?> contract;

    public h(ActivityResultLauncher launcher, ActivityResultContract contract) {
        this.launcher = launcher;
        this.contract = contract;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) { launcher.launch(input, options); }

    @Override
    public void unregister() { launcher.unregister(); }

    @Override
    public ActivityResultContract<Object, ?> getContract() { return contract; }
}
