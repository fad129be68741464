package security

import android.content.Context

/** Hook-framework packages looked for by ParentActivity's developer-options check. */
class DevOptionsDetector(@JvmField val context: Context) {
    companion object {
        @JvmField
        val hookPackages = arrayOf("de.robv.android.xposed.installer", "org.lsposed.manager", "com.saurik.substrate",
            "io.github.lsposed.manager", "org.meowcat.edxposed.manager", "com.formyhm.hideroot")
    }
}
