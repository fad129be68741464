package app.listeners

import android.widget.EditText

/** Holds the transaction-reference field a complaint dialog is opened for (MenuClickListener action 6). */
class ReportHolder(@JvmField val input: EditText)
