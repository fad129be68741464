package app.session

import android.animation.ValueAnimator
import common.NavDrawer

/** Slides the drawer panel in (animated fraction 0..1) from the content's starting offset. */
class DrawerSlideListener(private val drawer: NavDrawer, private val startX: Float) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        val width = drawer.panel.width.takeIf { it > 0 } ?: drawer.dp(280)
        drawer.panel.translationX = -width * (1 - fraction)
        drawer.contentView.translationX = startX + (width / 4f - startX) * fraction
    }
}
