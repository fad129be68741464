package sqlite;

/** androidx.sqlite SQLiteConnection under its shrunk name. */
public interface DatabaseConnection {
}
