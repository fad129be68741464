package sqlitehelper;

/** androidx.sqlite SupportSQLiteOpenHelper under its shrunk name. */
public interface OpenHelper {
    String getDatabaseName();

    Object getWritableDb();
}
