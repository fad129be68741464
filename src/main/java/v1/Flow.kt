package v1

/** Room InvalidationTracker's table-version collector: a kotlinx FlowCollector of the version array. */
typealias g0_2 = kotlinx.coroutines.flow.FlowCollector<IntArray>
