package app.handlers

import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.auth.DialogUtils
import app.menu.click.MenuClickListener
import com.elnolio.activity.ParentActivity
import com.google.android.gms.tasks.OnFailureListener
import views.DialogHelper

/**
 * ParentActivity's numbered actions. As a drawer item (caseIndex 1..15) a click runs
 * MenuClickListener action 1 (the drawer closes first). As launcher callback (0 file, 8 image,
 * 17 crop) the result is only logged, nothing waits for it. As failure listener (18) of the current
 * location request: closes the loader and shows the error.
 */
class ParentActionItem(@JvmField val activity: ParentActivity, @JvmField val caseIndex: Int) :
    View.OnClickListener, ActivityResultCallback<ActivityResult>, OnFailureListener {

    override fun onClick(v: View) = MenuClickListener(1, activity.navDrawer, this).onClick(v)

    override fun onActivityResult(result: ActivityResult) {
        Log.d("ParentActivity", "Result $caseIndex: " + result.resultCode)
    }

    override fun onFailure(e: Exception) {
        DialogHelper.dismiss()
        DialogUtils.showStatusDialog(2, activity, "Exception!", "Error reference : \n\n" + e.message)
    }
}
