package app.model

/** A tile of the NP home or settings grid: its title and icon drawable. */
class MenuItem3 {
    @JvmField var title: String? = null
    @JvmField var icon = 0

    val imageRes: Int get() = icon
}
