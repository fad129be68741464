package navigation

import java.io.Serializable

/**
 * What a screen is opened with (intent extra "NAV_DATA"): its title and a map of parameters.
 * params, extras, extraData and key are the same map under the names the screens use.
 */
class NavData @JvmOverloads constructor(
    @JvmField val title: String = "",
    params: HashMap<String, Any?>? = null,
    mask: Int = 0
) : Serializable {
    /** Replaced by a report filter (VoucherSumHandler); extras and key keep the map the screen was opened with. */
    @JvmField var params: HashMap<String, Any?> = params ?: HashMap()
    @JvmField val extras: HashMap<String, Any?> = this.params
    @JvmField val extraData: HashMap<String, Any?> = this.params
    @JvmField val key: HashMap<String, Any?> = this.params
}
