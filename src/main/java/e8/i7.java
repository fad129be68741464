package e8;

/** androidx.sqlite's execSQL under its shrunk name. */
public final class i7 {
    public static void a(androidx.sqlite.SQLiteConnection connection, String sql) {
        androidx.sqlite.SQLite.execSQL(connection, sql);
    }
}
