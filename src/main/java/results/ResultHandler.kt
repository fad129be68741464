package results

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** Result of an activity started through ParentActivity.permissionLauncher (the NP module); only logged. */
class ResultHandler(val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        Log.d("ParentActivity", "Activity result: " + result.resultCode)
    }
}
