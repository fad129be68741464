package a2

import com.elnolio.preference.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.MemberModel
import models.StateModel
import kotlin.coroutines.Continuation

/** Saves one row of a fetched list into Room: kind 10 a member (table MemberModel), kind 11 a state (table StateModel). */
class ModelSaveCoroutine(private val owner: Any, private val model: Any, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = withContext(Dispatchers.IO) {
        val db = AppDatabase.getInstance(owner as android.content.Context).openHelper.writableDatabase
        if (kind == 10) {
            val m = model as MemberModel
            db.execSQL(
                "INSERT INTO MemberModel (firmName, memberName, mobileNo, commission, balance, memberID, memberCode, dmrBal) VALUES (?,?,?,?,?,?,?,?)",
                arrayOf<Any?>(m.firmName, m.memberName, m.mobileNo, m.commission, m.balance, m.memberID, m.memberCode, m.dmrBal)
            )
        } else {
            val s = model as StateModel
            db.execSQL("INSERT INTO StateModel (id, name) VALUES (?,?)", arrayOf<Any?>(s.id, s.name))
        }
        Unit
    }
}
