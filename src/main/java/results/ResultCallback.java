package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elnolio.nppDMR.activities.NPPBeneListActivity;

/** Result of the add-beneficiary screen: OK reloads the sender's beneficiaries. */
public final class ResultCallback implements ActivityResultCallback<Object> {
    public final NPPBeneListActivity activity;

    public ResultCallback(NPPBeneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        if (result instanceof ActivityResult && ((ActivityResult) result).getResultCode() == android.app.Activity.RESULT_OK) {
            activity.fetchCustomer();
        }
    }
}
