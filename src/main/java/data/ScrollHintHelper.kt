package data

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * "Scroll for more" hint of ParentActivity: collects the scrollable views of the screen (primary) and
 * shows the hint while any of them can still scroll down.
 */
class ScrollHintHelper(private val activity: Activity, private val root: RelativeLayout, private val hint: LinearLayout) {
    @JvmField val primary = ArrayList<View>()

    fun collectScrollables(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is ScrollView || child is NestedScrollView || child is RecyclerView) primary.add(child)
            if (child is ViewGroup && child !is RecyclerView) collectScrollables(child)
        }
    }

    fun updateHint() {
        val more = primary.any { it.isShown && it.canScrollVertically(1) }
        hint.visibility = if (more) View.VISIBLE else View.GONE
    }

    fun refresh() = updateHint()
}
