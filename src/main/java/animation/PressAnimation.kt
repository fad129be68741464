package animation

/** Last step of the tap animation on a masked text; nothing is left to do when it runs. */
class PressAnimation(val kind: Int) : Runnable {
    override fun run() {}
}
