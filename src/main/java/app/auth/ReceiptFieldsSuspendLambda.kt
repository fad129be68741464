package app.auth

import app.binding.ExpandedFormBinding
import app.database.DaoQuery
import app.database.DbDao as LookupDaoImpl
import f8.dc_2

// Mode 0 observes the "operators" table, any other mode the "paymentMode" table
internal suspend fun ReceiptViewModel.collectFields(
    binding: ExpandedFormBinding, v: Int
) {
    // The cast throws ClassCastException unless target is a LookupDaoImpl.
    val t = (repository.target as LookupDaoImpl).database
    if (v == 0) {
        // Each collect suspends until its flow ends or the caller is cancelled.
        dc_2.a(t, arrayOf("operators"), DaoQuery(3))
            .collect(FormOptionsCollector(this, binding, 0))
    } else {
        dc_2.a(t, arrayOf("paymentMode"), DaoQuery(5))
            .collect(FormOptionsCollector(this, binding, 1))
    }
}
