package com.elnolio.receiptUtils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A small printer drawing whose paper slides out while the receipt is being prepared.
 * animatePrintCycle plays one print cycle and then calls onDone.
 */
class PrinterAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    @JvmField var animator: ValueAnimator? = null
    private var progress = 0f
    private val printerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val accentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val paperPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setPrinterColor(color: Int) { printerPaint.color = color; invalidate() }

    fun setAccentColor(color: Int) { accentPaint.color = color; invalidate() }

    fun animatePrintCycle(onDone: () -> Any?) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1200
            addUpdateListener { progress = it.animatedValue as Float; invalidate() }
            addListener(object : AnimatorListenerAdapter() {
                private var cancelled = false
                override fun onAnimationCancel(animation: Animator) { cancelled = true }
                override fun onAnimationEnd(animation: Animator) { if (!cancelled) onDone() }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        if (w == 0f || h == 0f) return
        val body = RectF(w * 0.15f, h * 0.25f, w * 0.85f, h * 0.55f)
        val paperHeight = h * 0.4f * progress
        canvas.drawRect(w * 0.3f, body.bottom - h * 0.05f, w * 0.7f, body.bottom + paperHeight, paperPaint)
        canvas.drawRoundRect(body, 16f, 16f, printerPaint)
        canvas.drawRect(w * 0.3f, body.bottom - h * 0.06f, w * 0.7f, body.bottom - h * 0.03f, accentPaint)
    }
}
