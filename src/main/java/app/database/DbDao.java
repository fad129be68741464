package app.database;

import com.elnolio.preference.AppDatabase;

import data.AppDao;

/** The generated implementation of AppDao (made lazily by AppDatabase_Impl): it keeps the database the queries run on. */
public final class DbDao implements AppDao {
    public final v1.u_2 database;

    public DbDao(AppDatabase database) {
        this.database = database;
    }
}
