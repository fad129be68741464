package listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elnolio.nppDMR.activities.NPPSendActivity;

/** Results of NPPSendActivity's two launchers: a screen that finished with OK refreshes the customer. */
public final class ResultCallback implements ActivityResultCallback<Object> {
    public final NPPSendActivity activity;
    public final int kind;

    public ResultCallback(NPPSendActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (result instanceof ActivityResult && ((ActivityResult) result).getResultCode() == android.app.Activity.RESULT_OK
                && activity.getBinding().inputField.getText().length() > 0) {
            activity.fetchCustomer();
        }
    }
}
