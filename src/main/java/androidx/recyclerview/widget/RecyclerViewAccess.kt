package androidx.recyclerview.widget

import android.view.View

/** RecyclerView.dispatchChildDetached is package-private; its ChildHelper callback role (NpResponseHandler.removeChildAt) reaches it here. */
fun RecyclerView.dispatchChildDetached(child: View) = this.dispatchChildDetached(child)
