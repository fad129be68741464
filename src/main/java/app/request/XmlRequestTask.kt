package app.request

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import merchant.mr.ApiClient
import merchant.mr.runRequest
import merchant.mr.transport
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** Coroutine body of ApiClient.sendXmlRequest: an MRREQ without credentials, posted to the named method. */
class XmlRequestTask(
    private val showLoading: Boolean, private val vm: ApiClient, private val context: Context,
    private val request: Ref.ObjectRef<*>, private val tag: String, completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val block: suspend CoroutineScope.() -> Unit = {
        runRequest(vm, showLoading) { transport().checkNetworkAndCall(context, tag, request.element as String) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (block as (CoroutineScope, Continuation<Unit>) -> Any?)(scope, completion)
}
