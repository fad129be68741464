package helpers

import android.widget.TextView

/** End of the masked-text press animation: scales the text back to full size, then runs release. */
class AnimationEndAction(val kind: Int, private val view: TextView, private val release: Runnable) : Runnable {
    override fun run() {
        view.animate().scaleX(1f).scaleY(1f).setDuration(90L).withEndAction(release).start()
    }
}
