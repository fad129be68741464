package a2

import com.elnolio.preference.AppDatabase
import androidx.room.util.performSuspending
import app.database.execute
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CoroutineScope
import models.MemberModel
import models.StateModel
import kotlin.coroutines.Continuation

/**
 * Saves one row of a fetched list into Room: kind 10 a member (table MemberModel), kind 11 a state (table StateModel,
 * keyed by id: an existing state with the same id is replaced).
 */
class ModelSaveCoroutine(private val owner: Any, private val model: Any, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    // Through Room's writer, like the member table's clear, so rows land after it and the tables' flows re-query.
    override suspend fun invoke(scope: CoroutineScope): Unit = performSuspending(AppDatabase.getInstance(owner as android.content.Context), false, true) { db: SQLiteConnection ->
        if (kind == 10) {
            val m = model as MemberModel
            db.execute("INSERT INTO MemberModel (firmName, memberName, mobileNo, commission, balance, memberID, memberCode, dmrBal) VALUES (?,?,?,?,?,?,?,?)",
                arrayOf(m.firmName, m.memberName, m.mobileNo, m.commission, m.balance, m.memberID, m.memberCode, m.dmrBal))
        } else {
            val s = model as StateModel
            db.execute("DELETE FROM StateModel WHERE id = ?", arrayOf(s.id))
            db.execute("INSERT INTO StateModel (id, name) VALUES (?,?)", arrayOf(s.id, s.name))
        }
        Unit
    }
}
