package common

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.session.SessionRefresher

/**
 * Side drawer of every screen, laid over the activity's content: a header plus sections and items.
 * ActivityActionHandler(0) slides it open; a tap outside or on an item closes it.
 */
class NavDrawer(activity: Activity) : SessionRefresher {
    @JvmField val context: Activity = activity
    @JvmField var header: View? = null
    @JvmField val menuContainer = LinearLayout(activity)
    @JvmField val drawerParent: ViewGroup = activity.findViewById(android.R.id.content)
    @JvmField val drawerView = FrameLayout(activity)
    @JvmField val contentView: View = drawerParent.getChildAt(0) ?: drawerParent
    @JvmField var isAttached = false
    @JvmField var isOpen = false
    @JvmField var enabled = true
    @JvmField var animationDuration = 250L
    @JvmField val pendingCallbacks = ArrayList<Runnable>()
    @JvmField val panel = ScrollView(activity)

    init {
        menuContainer.orientation = LinearLayout.VERTICAL
        panel.setBackgroundColor(Color.WHITE)
        panel.addView(menuContainer)
        drawerView.setBackgroundColor(0x66000000)
        drawerView.addView(panel, FrameLayout.LayoutParams(dp(280), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START))
        drawerView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        drawerView.visibility = View.GONE
        drawerView.setOnClickListener { close() }
        panel.isClickable = true
    }

    fun dp(value: Int): Int = (value * context.resources.displayMetrics.density).toInt()

    fun addSection(color: Int, title: String) {
        val text = TextView(context)
        text.text = title
        text.setTextColor(color)
        text.setPadding(dp(16), dp(14), dp(16), dp(6))
        menuContainer.addView(text)
    }

    fun addItem(icon: Int, title: String, action: View.OnClickListener) {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(dp(16), dp(10), dp(16), dp(10))
        val image = ImageView(context)
        image.setImageResource(icon)
        row.addView(image, LinearLayout.LayoutParams(dp(22), dp(22)))
        val text = TextView(context)
        text.text = title
        text.setPadding(dp(14), 0, 0, 0)
        row.addView(text)
        row.setOnClickListener(action)
        menuContainer.addView(row)
    }

    fun close() {
        if (!isOpen) return
        isOpen = false
        drawerView.visibility = View.GONE
        contentView.translationX = 0f
    }

    override fun refresh() = close()
}
