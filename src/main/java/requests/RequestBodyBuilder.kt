package requests

import app.security.Crypto
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The SOAP 1.2 request body for one web-service method; null when method or request is blank. */
object RequestBodyBuilder {
    @JvmStatic
    fun build(url: String, request: String): RequestBody? {
        if (url.isBlank() || request.isBlank()) return null
        return Crypto.encrypt(request, url)
            .toRequestBody("application/soap+xml; charset=utf-8; action=\"http://tempuri.org/$url\"".toMediaType())
    }
}
