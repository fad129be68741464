/*
 * Bundles many small interface implementations into one class, where the variant field only
 * changes what h builds, next to two suspend helpers that send API requests and always return an
 * ApiResponse. Both helpers first check that the active network has the internet capability, then
 * call a service from ApiServiceProvider. A successful body is cut to its outermost braces by
 * extractJson and parsed into a JSONObject with code 5. Every failure path, including any thrown
 * exception, becomes an ApiResponse with a message and code 3. The companion adds protocol-name
 * encoding, a GET connection opener and a VM name check.
 */
package api

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.appcompat.view.menu.MenuBuilder
import com.google.firebase.components.ComponentContainer
import com.elnolio.R
import okhttp3.Protocol
import network.ApiServiceProvider
import service.ServiceType
import org.json.JSONObject
import requests.RequestBodyBuilder
import app.model.ApiResponse
import java.io.EOFException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider

/**
 * variant is read only in h, where the value 2 makes h return a fresh ApiClient(0) and any other
 * value takes the jc.g_2 branch.
 */
class ApiClient(@JvmField val variant: Int) : a5.c_2<Any>, ua.d_2<Any>, com.google.android.gms.tasks.OnFailureListener, f2.b_2, j3.b_2<Any>,
    k.w_2, m4.b0_2<Any>, pa.j_2, s4.g_2, y7.c_2 {

    override fun a(menu: MenuBuilder, allMenusAreClosing: Boolean) {}

    /**
     * Only calls j() on the given listener, while n leaves the listener untouched.
     */
    override fun b(listener: s4.i) {
        listener.j()
    }

    /**
     * The argument must be a MutableList or the cast throws ClassCastException, and the list is
     * emptied in place.
     */
    override fun c(o: Any) {
        (o as MutableList<*>).clear()
    }

    override fun d(context: Context, moduleId: String, versions: y7.b_2): v3.c_2 {
        val selection = v3.c_2()
        // a remote version wins; the local version is only checked when there is none
        selection.b = versions.a(context, moduleId, true)
        // Example: a remote result of 3 sets c to 1 and returns without reading the local value;
        // with remote 0 and local 2, c becomes -1; with both 0, c is never assigned.
        if (selection.b != 0) {
            selection.c = 1
            return selection
        }
        selection.a = versions.c(context, moduleId)
        if (selection.a != 0) {
            selection.c = -1
        }
        return selection
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun e(algorithm: String, provider: Provider?): Any {
        // Without a provider the default lookup is used, and with one the digest must come from
        // that provider; an unknown algorithm throws NoSuchAlgorithmException in both cases.
        if (provider == null) {
            return MessageDigest.getInstance(algorithm)
        }
        return MessageDigest.getInstance(algorithm, provider)
    }

    override fun f(): Float {
        return 1.0f
    }

    override fun g(f: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun h(container: ComponentContainer): Any {
        // For variant 2 the dc.a_2 fetched from the container is discarded and a new ApiClient
        // with variant 0 is returned; any other variant wraps the container's dc.g_2 in jc.g_2.
        return when (variant) {
            2 -> {
                container.get(dc.a_2::class.java)
                ApiClient(0)
            }
            else -> jc.g_2(container.get(dc.g_2::class.java) as dc.g_2)
        }
    }

    override fun i(configuration: e9.a_2): SupportSQLiteOpenHelper {
        // Copies the configuration into a SupportSQLiteOpenHelper.Configuration; c, d and e are
        // cast to Context, String and Callback, so a value of another type throws
        // ClassCastException here.
        return FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(
            configuration.c as Context,
            configuration.d as String,
            configuration.e as SupportSQLiteOpenHelper.Callback,
            configuration.a,
            configuration.b
        ))
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun j(): Float {
        return 0.0f
    }

    override fun k(): t3.a_2 {
        throw IllegalStateException("not implemented")
    }

    override fun l(menu: MenuBuilder): Boolean {
        return false
    }

    override fun m(f: Float): Boolean {
        return false
    }

    override fun n(listener: s4.i) {}

    override fun o(retriever: MediaMetadataRetriever, data: Any) {
        // The data must be a ByteBuffer, which is wrapped in m4.a0_2 before it reaches
        // setDataSource; r does the same for a MediaExtractor.
        val buffer = data as ByteBuffer
        retriever.setDataSource(m4.a0_2(buffer))
    }

    override fun onFailure(e: Exception) {
        // Only logs the failure and retries nothing.
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    @Throws(IOException::class)
    override fun r(extractor: MediaExtractor, data: Any) {
        val buffer = data as ByteBuffer
        extractor.setDataSource(m4.a0_2(buffer))
    }

    /**
     * Returns an ApiResponse in every case: a missing request body, an HTTP error, an unparseable
     * body, no network or any exception all give code 3 with a message, and only a parseable
     * successful body gives code 5.
     */
    suspend fun checkNetworkAndRequest(context: Context, url: String, request: String, type: ServiceType):
            ApiResponse {

        return try {

            val connectivityManager = context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            // activeNetwork is null when no network is up, and a network without the internet
            // capability also counts as offline.
            val networkCapabilities = connectivityManager.activeNetwork
            val result = if (networkCapabilities != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(networkCapabilities)
                capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            } else {
                false
            }

            if(result){

                // A null body means the request could not be built; that case is reported with a
                // localized message and nothing is sent.
                val requestBody = RequestBodyBuilder.build(url, request)
                if (requestBody == null) {
                    ApiResponse(false, null, context.getString(R.string.exc_soap_error), 3)
                } else {
                    // the endpoint is chosen by the position of the service type
                    val response = when (type.ordinal) {
                        // Example: the first ServiceType constant calls requestNp, and the fourth
                        // and later constants fall to requestDefault, so reordering the enum
                        // changes which endpoint is hit.
                        0 -> ApiServiceProvider.getService().requestNp(requestBody)
                        1 -> ApiServiceProvider.getService().requestIr(requestBody)
                        2 -> ApiServiceProvider.getService().requestPmm(requestBody)
                        else -> ApiServiceProvider.getService().requestDefault(requestBody)
                    }

                    if (response.isSuccessful){

                        val res = response.body()

                        // A null body is treated as an empty string, which extractJson turns into
                        // null and so into the invalid-format response.
                        val resp = extractJson(res ?: "")
                        if(resp!=null){
                            // JSONObject throws JSONException when the cut-out text is not valid
                            // JSON, and the catch below turns that into an EXC API message.
                            ApiResponse(false, JSONObject(resp), null, 5)

                        }
                        else{
                            val res= "API: Invalid response format"
                            ApiResponse(false,null,res,3)

                        }

                    }else{
                        val response = response.raw()
                        // Message and status code come from the raw HTTP response, separated by a
                        // newline.
                        val res= "API Error: ${response.message}" + "\n${response.code}"
                        ApiResponse(false,null,res,3)

                    }
                }

            }
            else {
                ApiResponse(false,null, "Network Error:\n\uD83D\uDE14\uD83D\uDE14\uD83D\uDE14 Internet not available, please connect internet}",3)
            }

        }catch (e:Exception){
            // When e.message is null, the template writes it out, giving "EXC API: null".
            val res= "EXC API: ${e.message}"
            ApiResponse(false,null,res,3)

        }

    }

    /**
     * Follows the same flow as checkNetworkAndRequest, but passes the method name and raw request
     * text straight to the service's request call, so there is no body-building step and no
     * build-failure branch.
     */
    suspend fun checkNetworkAndCall(context: Context, method: String, request: String): ApiResponse {

        return try {

            val connectivityManager = context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val networkCapabilities = connectivityManager.activeNetwork
            val result = if (networkCapabilities != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(networkCapabilities)
                capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            } else {
                false
            }

            if(result){

                // lazyService creates its value on first access, so an exception while creating it
                // is caught below like any other.
                val response = ApiServiceProvider.lazyService.value.request(method, request)

                if (response.isSuccessful){

                    val res = response.body()

                    val resp = extractJson(res ?: "")
                    if(resp!=null){
                        ApiResponse(false, JSONObject(resp), null, 5)

                    }
                    else{
                        val res= "API: Invalid response format"
                        ApiResponse(false,null,res,3)

                    }

                }else{
                    val response = response.raw()
                    // Unlike the other helper, puts a space on each side of the newline.
                    val res= "API Error: ${response.message}" + " \n ${response.code}"
                    ApiResponse(false,null,res,3)

                }

            }
            else {
                ApiResponse(false,null, "Network Error:\n\uD83D\uDE14\uD83D\uDE14\uD83D\uDE14 Internet not available, please connect internet}",3)
            }

        }catch (e:Exception){
            val res= "EXC API: ${e.message}"
            ApiResponse(false,null,res,3)

        }

    }

    companion object {
        @JvmField
        var instance: ApiClient? = null

        // names of all given protocols except HTTP/1.0
        @JvmStatic
        fun protocolNames(protocols: List<Protocol>): ArrayList<String> {
            // Example: [HTTP_1_0, HTTP_1_1, HTTP_2] gives ["http/1.1", "h2"], keeping the input
            // order.
            val supported = protocols.filter { it != Protocol.HTTP_1_0 }
            return supported.mapTo(ArrayList(supported.size)) { it.toString() }
        }

        // each protocol name is written with a one byte length in front of it
        @JvmStatic
        @Throws(EOFException::class)
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            // Example: for [HTTP_1_1, HTTP_2] the buffer receives 8, "http/1.1", 2, "h2", which is
            // 12 bytes in all.
            val buffer = xf.g_2()
            for (name in protocolNames(protocols)) {
                buffer.l0(name.length)
                buffer.r0(name)
            }
            return buffer.d0(buffer.k)
        }

        // the part from the first "{" to the last "}", or null when it cannot be cut out
        @JvmStatic
        fun extractJson(s: String): String? {
            try {
                // Example: xx{"a":1}yy gives start 2 and end 9 and returns {"a":1}; with no "}"
                // lastIndexOf is -1, so end is 0 and null is returned; if the last "}" comes
                // before the first "{", substring throws and the empty catch also leads to null.
                val start = s.indexOf("{")
                val end = s.lastIndexOf("}") + 1
                if (start != -1 && end != 0) {
                    return s.substring(start, end)
                }
            } catch (e: Exception) {
            }
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): p3.a_2 {
            // The connection is connected before it is wrapped, so a network failure surfaces here
            // as IOException.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return p3.a_2(connection)
        }

        @JvmStatic
        fun isDalvik(): Boolean {
            // True only when the property equals Dalvik exactly, and a missing property gives
            // false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }
}
