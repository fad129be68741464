package app.print

import android.content.Context

/** Context a receipt is printed from (MenuClickListener action 17). */
class PrintDialog(@JvmField val context: Context)
