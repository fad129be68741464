package f2;

/** androidx.sqlite SupportSQLiteOpenHelper.Factory under its shrunk name: i = create(configuration). */
public interface b_2 {
    androidx.sqlite.db.SupportSQLiteOpenHelper i(e9.a_2 configuration);
}
