package merchant.mr

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.model.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import service.ServiceType
import kotlin.coroutines.Continuation

/** The transport object of the app (api.ApiClient), created once. */
internal fun transport(): api.ApiClient = synchronized(transportLock) {
    api.ApiClient.instance ?: api.ApiClient(0).also { api.ApiClient.instance = it }
}

private val transportLock = Any()

/**
 * Runs one request of the request view model as a coroutine body (passed to launch): counts it in
 * activeRequests, publishes a loading state when asked, sends the envelope, publishes the reply.
 */
internal suspend fun runRequest(vm: ApiClient, showLoading: Boolean, call: suspend () -> ApiResponse) {
    synchronized(vm) { vm.activeRequests++ }
    @Suppress("UNCHECKED_CAST") val state = vm.mutableUiState as MutableLiveData<Any?>
    if (showLoading) state.value = ApiResponse(true, null, null)
    val result = try {
        withContext(Dispatchers.IO) { call() }
    } finally {
        ApiClient.decrementActiveRequests(vm)
    }
    state.value = result
    vm.responses.value = result.data?.toString() ?: result.error.orEmpty() // raw reply for the DMR screens
}

/** Coroutine body of ApiClient.sendRequest: the MRREQ envelope with credentials to the endpoint of the service type. */
class RequestTask(
    private val showLoading: Boolean, private val vm: ApiClient, private val context: Context,
    private val request: String, private val url: String, private val type: ServiceType, completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val block: suspend CoroutineScope.() -> Unit = {
        runRequest(vm, showLoading) { transport().checkNetworkAndRequest(context, url, request, type) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (block as (CoroutineScope, Continuation<Unit>) -> Any?)(scope, completion)
}
