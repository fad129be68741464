/*
 * Drives an AnimatedTransactionChartView from a ValueAnimator: each frame copies the animator's
 * Float value into the chart and requests a redraw. The animator must produce Float values or the
 * cast throws.
 */
package chart.animation

import android.animation.ValueAnimator
import com.elnolio.chartView.view.AnimatedTransactionChartView

class ChartAnimatorListener(
    private val chartView: AnimatedTransactionChartView,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Mode 0 sets animationProgress; any other mode sets shimmerPhase.
        when (mode) {
            0 -> {
                chartView.animationProgress = animator.animatedValue as Float
                chartView.invalidate()
            }
            else -> {
                chartView.shimmerPhase = animator.animatedValue as Float
                chartView.invalidate()
            }
        }
    }
}
