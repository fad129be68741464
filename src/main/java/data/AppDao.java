package data;

/** The app's Room DAO type (AppDatabase.appDao()); its queries run in app.database.DaoQuery/ParamQuery on DbDao.database. */
public interface AppDao {
}
