package app.dispatch3;

/** Room's DBUtil under its shrunk name: a = dropFtsSyncTriggers (run before a migration). */
public final class f_2 {
    public static void a(androidx.sqlite.SQLiteConnection connection) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(connection);
    }
}
