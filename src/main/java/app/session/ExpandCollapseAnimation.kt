package app.session

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/** Grows (mode 1) a view from 0 to [targetHeight] or shrinks it (mode 0) from [targetHeight] to 0, then hides it. */
class ExpandCollapseAnimation(private val view: View, private val targetHeight: Int, private val mode: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        if (mode == 0 && interpolatedTime >= 1f) {
            view.visibility = View.GONE
            return
        }
        val h = (targetHeight * interpolatedTime).toInt()
        view.layoutParams.height = if (mode == 1) h else targetHeight - h
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}

/** Collapse end: the animation itself hides the view on its last frame. */
class CollapseAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
}

/** Expand end: the view goes back to wrap_content so later content changes resize it. */
class ExpandAnimationListener(private val view: View, private val kind: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.requestLayout()
    }
    override fun onAnimationRepeat(animation: Animation?) {}
}
