package wrappers

/** Holds a date callback for DateSelectionListener. */
class FunctionAdapter(val kind: Int, @JvmField val fn: (Long) -> Unit)
