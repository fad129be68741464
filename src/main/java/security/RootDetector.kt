package security

import android.content.Context

/** Lists used by ParentActivity's root check, and a system-property reader. */
class RootDetector(@JvmField val context: Context) {
    companion object {
        @JvmField
        val suPaths = arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/.su",
            "/system/usr/we-need-root/su-backup", "/system/xbin/mu", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su", "/su/bin/su")

        @JvmField
        val rootPackages = arrayOf("com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su", "com.koushikdutta.superuser",
            "com.thirdparty.superuser", "com.yellowes.su", "com.kingroot.kinguser", "com.kingo.root")

        /** Android's read-only system partitions. */
        @JvmField
        val systemPaths = arrayOf("/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin")

        /** Value of an Android system property, "" when it cannot be read. */
        @JvmStatic
        fun getSystemProperty(name: String): String = try {
            Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, name) as String? ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
