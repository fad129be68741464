package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.ReportTransaction;

/**
 * The NP module's local cache ("NP" + AppConfig.merchantCode): the utility and other-utility service types,
 * the billers (services) of every type and the bill fields. The screens name the same tables and columns
 * under several names.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    // service-type tables: id, name
    public final String defaultTable = "ServiceType";
    public final String categoryTable = defaultTable;
    public final String serviceTypeTable = "OtherServiceType";
    public final String operatorTable = serviceTypeTable;
    public final String idColumn = "id";
    // billers: type, id, code, name, category, detail, flag (1 = shown), extra, icon
    public final String serviceTable = "Services";
    public final String tableName = serviceTable;
    public final String otherUtilityTable = serviceTable;
    public final String utilityTable = serviceTable;
    public final String serviceTypeColumn = "type";
    public final String whereColumn = serviceTypeColumn;
    public final String columnType = serviceTypeColumn;
    public final String typeColumn = serviceTypeColumn;
    public final String serviceIdColumn = "code";
    public final String codeColumn = serviceIdColumn;
    public final String columnCode = serviceIdColumn;
    public final String nameColumn = "name";
    public final String operatorNameColumn = nameColumn;
    public final String columnName = nameColumn;
    public final String categoryIdColumn = "category";
    public final String categoryColumn = categoryIdColumn;
    public final String infoColumn = "detail";
    public final String labelColumn = infoColumn;
    public final String columnDetail = infoColumn;
    public final String statusColumn = "flag";
    public final String enabledColumn = statusColumn;
    public final String columnFlag = statusColumn;
    public final String columnExtra = "extra";
    public final String iconColumn = "icon";
    // bill fields of a biller
    public final String fieldTable = "Fields";

    /** The database a screen opened last (closed by {@link #close()}). */
    public SQLiteDatabase activeDatabase;

    public DatabaseHelper(int version, Context context, String name) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + defaultTable + " (" + idColumn + " TEXT, " + nameColumn + " TEXT)");
        db.execSQL("CREATE TABLE " + serviceTypeTable + " (" + idColumn + " TEXT, " + nameColumn + " TEXT)");
        db.execSQL("CREATE TABLE " + serviceTable + " (" + serviceTypeColumn + " TEXT, " + idColumn + " TEXT, " + serviceIdColumn + " TEXT, "
                + nameColumn + " TEXT, " + categoryIdColumn + " TEXT, " + infoColumn + " TEXT, " + statusColumn
                + " INTEGER, " + columnExtra + " TEXT, " + iconColumn + " TEXT)");
        db.execSQL("CREATE TABLE " + fieldTable + " (" + serviceIdColumn + " TEXT, " + idColumn + " TEXT, "
                + nameColumn + " TEXT, " + serviceTypeColumn + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String t : new String[]{defaultTable, serviceTypeTable, serviceTable, fieldTable}) {
            db.execSQL("DROP TABLE IF EXISTS " + t);
        }
        onCreate(db);
    }

    /** Rows of a table whose column equals the value. */
    public Cursor getRecords(String table, String column, String value) {
        activeDatabase = getReadableDatabase();
        return activeDatabase.query(table, null, column + " = ?", new String[]{value}, null, null, null);
    }

    public Cursor query(String table, String column, String value) {
        return getRecords(table, column, value);
    }

    public Cursor query(String sql) {
        activeDatabase = getReadableDatabase();
        return activeDatabase.rawQuery(sql, null);
    }

    public void clearTable(String table) {
        getWritableDatabase().delete(table, null, null);
    }

    /** Stores service types (id, name) in one of the service-type tables. */
    public void saveServices(String table, ArrayList<ReportTransaction> list) {
        SQLiteDatabase db = getWritableDatabase();
        for (ReportTransaction t : list) {
            ContentValues values = new ContentValues();
            values.put(idColumn, t.getServiceTypeId());
            values.put(nameColumn, t.serviceTypeName);
            db.insert(table, null, values);
        }
    }

    /** Stores billers (service id, name, service type, remark, status); the type goes in the type column. */
    public void saveServiceList(ArrayList<ReportTransaction> list) {
        SQLiteDatabase db = getWritableDatabase();
        for (ReportTransaction t : list) {
            ContentValues values = new ContentValues();
            values.put(serviceTypeColumn, t.categoryId);
            values.put(idColumn, t.serviceId);
            values.put(serviceIdColumn, t.serviceId);
            values.put(nameColumn, t.operatorName);
            values.put(categoryIdColumn, t.categoryId);
            values.put(infoColumn, t.info);
            values.put(statusColumn, t.status);
            db.insert(serviceTable, null, values);
        }
    }

    @Override
    public synchronized void close() {
        if (activeDatabase != null && activeDatabase.isOpen()) activeDatabase.close();
        super.close();
    }
}
