package app.callback

/** What a result dialog's button runs when pressed (MenuClickListener action 8 passes ""). */
interface ResponseCallback {
    fun onResult(value: String)
}
