package filters

/** Passes the filter chosen in FilterReportFragment on to the report screen's callback. */
class FilterResultCallback(val kind: Int, private val fn: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(result: Any?) = fn(result)
}
