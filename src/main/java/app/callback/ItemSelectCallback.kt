package app.callback

import app.item.ResultItem

/** Screen told which list row was picked. */
interface ItemSelectCallback {
    fun onItemSelected(item: ResultItem)
}
