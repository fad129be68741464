package helpers

import com.google.android.gms.tasks.OnSuccessListener

/** OnSuccessListener that hands the result to a Kotlin function. */
class SuccessListenerAdapter<T>(val kind: Int, private val fn: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) = fn(result)
}
