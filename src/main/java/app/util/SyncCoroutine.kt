package app.util

import com.elnolio.preference.AppDatabase
import android.content.Context
import androidx.room.util.performSuspending
import app.database.execute
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CoroutineScope
import models.OperatorInfo
import models.PaymentMode
import kotlin.coroutines.Continuation

/**
 * Saves one row fetched by the home screen into Room: kind 7 an operator (table operators, keyed by serviceID),
 * kind 8 a payment mode (table paymentMode, keyed by id). An existing row with the same key is replaced.
 */
class SyncCoroutine(private val owner: Any, private val model: Any, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    // Through Room's writer, like the tables' clears, so rows land after them and the tables' flows re-query.
    override suspend fun invoke(scope: CoroutineScope): Unit = performSuspending(AppDatabase.getInstance(owner as Context), false, true) { db: SQLiteConnection ->
        val (delete, insert, values) = if (kind == 7) {
            val o = model as OperatorInfo
            Triple(
                "DELETE FROM operators WHERE serviceID = ?",
                "INSERT INTO operators (serviceID, serviceName, smsCode, serviceType, serviceMode, oprID, plansLink, ubTag, oprImage) VALUES (?,?,?,?,?,?,?,?,?)",
                arrayOf(o.serviceID, o.serviceName, o.smsCode, o.serviceType, o.serviceMode, o.oprID, o.plansLink, o.ubTag, o.oprImage)
            )
        } else {
            val p = model as PaymentMode
            Triple("DELETE FROM paymentMode WHERE id = ?", "INSERT INTO paymentMode (id, name) VALUES (?,?)", arrayOf(p.id, p.name))
        }
        db.execute(delete, arrayOf(values[0]))
        db.execute(insert, values)
    }
}
