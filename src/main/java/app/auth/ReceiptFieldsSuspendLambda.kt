/*
 * Chooses a Room table by v, builds a flow that re-runs a DaoQuery whenever that table changes,
 * and collects it into a FormOptionsCollector.
 */
package app.auth

import app.binding.ExpandedFormBinding
import app.database.DaoQuery
import app.database.DbDao as LookupDaoImpl
import androidx.room.coroutines.createFlow

// Mode 0 observes the "operators" table, any other mode the "paymentMode" table
internal suspend fun ReceiptViewModel.collectFields(
    binding: ExpandedFormBinding, v: Int
) {
    // The cast throws when target is not a DbDao.
    val t = (repository.target as LookupDaoImpl).database
    if (v == 0) {
        createFlow(t, false, arrayOf("operators"), DaoQuery(3))
            .collect(FormOptionsCollector(this, binding, 0))
    } else {
        createFlow(t, false, arrayOf("paymentMode"), DaoQuery(5))
            .collect(FormOptionsCollector(this, binding, 1))
    }
}
