package recycler

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.OnScrollListener under its shrunk name. */
abstract class ScrollListener : RecyclerView.OnScrollListener()
