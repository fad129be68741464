package app.util

import com.elnolio.preference.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.OperatorInfo
import models.PaymentMode
import kotlin.coroutines.Continuation

/**
 * Saves one row fetched by the home screen into Room: kind 7 an operator (table operators, keyed by serviceID),
 * kind 8 a payment mode (table paymentMode, keyed by id). An existing row with the same key is replaced.
 */
class SyncCoroutine(private val owner: Any, private val model: Any, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        val db = AppDatabase.INSTANCE?.openHelper?.writableDatabase ?: return@withContext
        if (kind == 7) {
            val o = model as OperatorInfo
            db.execSQL("DELETE FROM operators WHERE serviceID = ?", arrayOf<Any?>(o.serviceID))
            db.execSQL(
                "INSERT INTO operators (serviceID, serviceName, smsCode, serviceType, serviceMode, oprID, plansLink, ubTag, oprImage) VALUES (?,?,?,?,?,?,?,?,?)",
                arrayOf<Any?>(o.serviceID, o.serviceName, o.smsCode, o.serviceType, o.serviceMode, o.oprID, o.plansLink, o.ubTag, o.oprImage)
            )
        } else {
            val p = model as PaymentMode
            db.execSQL("DELETE FROM paymentMode WHERE id = ?", arrayOf<Any?>(p.id))
            db.execSQL("INSERT INTO paymentMode (id, name) VALUES (?,?)", arrayOf<Any?>(p.id, p.name))
        }
    }
}
