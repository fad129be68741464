package app.database

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/**
 * Runs one of the DAO's write queries (DaoQuery 0 DELETE FROM paymentMode, 2 DELETE FROM operators,
 * 6 DELETE FROM MemberModel) in a Room write transaction, so the tables' flows re-query afterwards.
 */
@Suppress("UNCHECKED_CAST")
suspend fun DbDao.write(query: DaoQuery): Any? =
    performSuspending(database, false, true, query as (SQLiteConnection) -> Any?)

/** Runs one statement on a Room writer connection, binding each argument as text (or null). */
fun SQLiteConnection.execute(sql: String, args: Array<out String?>) {
    val st = prepare(sql)
    try {
        args.forEachIndexed { i, v -> if (v == null) st.bindNull(i + 1) else st.bindText(i + 1, v) }
        st.step()
    } finally {
        st.close()
    }
}
