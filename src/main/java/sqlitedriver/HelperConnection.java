package sqlitedriver;

/** Room's SupportSQLiteConnection (a connection over a SupportSQLiteDatabase) under its shrunk name. */
public class HelperConnection implements sqlite.DatabaseConnection {
    public final Object db;

    public HelperConnection(Object db) {
        this.db = db;
    }
}
