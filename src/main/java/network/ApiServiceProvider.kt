package network

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.concurrent.TimeUnit

/**
 * The app's SOAP web service (ASP.NET .asmx, SOAP 1.2) as a Retrofit interface: one endpoint per
 * ServiceType, and the plain HTTP-POST form of AppService.asmx for calls without a type.
 */
interface SoapService {
    @POST("mRechargeWSA/NpService.asmx") suspend fun requestNp(@Body body: RequestBody): Response<String>
    @POST("mRechargeWSA/IrService.asmx") suspend fun requestIr(@Body body: RequestBody): Response<String>
    @POST("mRechargeWSA/PmmService.asmx") suspend fun requestPmm(@Body body: RequestBody): Response<String>
    @POST("mRechargeWSA/AppService.asmx") suspend fun requestDefault(@Body body: RequestBody): Response<String>

    @FormUrlEncoded
    @POST("mRechargeWSA/AppService.asmx/{method}")
    suspend fun request(@Path("method") method: String, @Field("strRequest") request: String): Response<String>
}

/**
 * Builds the Retrofit service. baseUrl is the one host setting of the app: every server address
 * (SOAP service, NP module, AEPS) is this base plus a path. It starts from the system property
 * "app.baseUrl"; tests set it to the server stand-in.
 */
object ApiServiceProvider {
    @JvmStatic
    var baseUrl: String = withSlash(System.getProperty("app.baseUrl", "https://www.service.example/"))
        set(value) { field = withSlash(value) }

    private fun withSlash(url: String) = if (url.endsWith("/")) url else "$url/"

    private var built: Pair<String, SoapService>? = null

    @JvmStatic
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS).build()
    }

    @JvmStatic
    @Synchronized
    fun getService(): SoapService {
        val b = built
        if (b != null && b.first == baseUrl) return b.second
        val s = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(ScalarsConverterFactory.create()).build().create(SoapService::class.java)
        built = baseUrl to s
        return s
    }

    /** Always the service for the current baseUrl. */
    @JvmStatic
    val lazyService: Lazy<SoapService> = object : Lazy<SoapService> {
        override val value: SoapService get() = getService()
        override fun isInitialized() = true
    }

    /** The same address with its scheme and host replaced by baseUrl ("https://h/NPWAPI/x" -> base + "NPWAPI/x"). */
    @JvmStatic
    fun rebase(url: String): String {
        val m = Regex("^[a-zA-Z]+://[^/]+/?").find(url) ?: return url
        return baseUrl + url.substring(m.range.last + 1)
    }
}
