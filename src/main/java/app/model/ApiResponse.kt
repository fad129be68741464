package app.model

import org.json.JSONObject

/**
 * State of one server request as the request view model (merchant.mr.ApiClient) publishes it:
 * loading, the reply JSON, or an error text.
 */
data class ApiResponse(
    @JvmField val isLoading: Boolean = false,
    @JvmField val data: JSONObject? = null,
    @JvmField val error: String? = null
) {
    /** Decompiled callers pass the Kotlin default-argument mask as 4th argument; it is ignored. */
    constructor(isLoading: Boolean, data: JSONObject?, error: String?, mask: Int) : this(isLoading, data, error)
}
