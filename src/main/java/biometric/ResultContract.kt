package biometric

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** Start-activity-for-result contract of ParentActivity's launchers. */
class ResultContract(val kind: Int) : ActivityResultContract<Intent, ActivityResult>() {
    private val inner = ActivityResultContracts.StartActivityForResult()
    override fun createIntent(context: Context, input: Intent): Intent = inner.createIntent(context, input)
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = inner.parseResult(resultCode, intent)
}
