/*
 * Defines the version-1 Room schema: the four entity tables plus Room's metadata table.
 * createAllTables builds the tables and dropAllTables removes the entity tables. onValidateSchema
 * compares each table on disk with an expected description and stops at the first mismatch. The
 * open and pre-migration hooks pass the connection to other code, and the remaining hooks only
 * reject a null connection. The CREATE statements, the expected column lists and the row readers
 * in DaoQuery and ParamQuery each repeat the same column names and nullability, so a change to one
 * must be made in all of them.
 */
package app.database;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.dispatch3.f_2;

import com.elnolio.preference.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseCallback extends RoomOpenDelegate {
    /**
     * Kept so that onOpen can pass each opened connection to this database's r method.
     */
    public final AppDatabase_Impl database;

    public DatabaseCallback(AppDatabase_Impl database) {
        // Passes version 1 and two hash literals to RoomOpenDelegate. The first literal is the
        // same one createAllTables writes into room_master_table, so a schema change must update
        // both places together.
        super(1, "9cc6f30d94c01472607c4e0da4839546", "3680cded83ea0b56429de154e22e7ffc");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // IF NOT EXISTS makes each CREATE a no-op for a table that already exists, so rerunning on
        // a partly built file does not fail. The id key is nullable INTEGER AUTOINCREMENT, so
        // inserting a null id lets SQLite assign one.
        SQLite.execSQL(
                connection,
                "CREATE TABLE IF NOT EXISTS `operators` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serviceID` TEXT, `serviceName` TEXT, `smsCode` TEXT, `serviceType` TEXT, `serviceMode` TEXT, `oprID` TEXT, `plansLink` TEXT, `ubTag` TEXT, `oprImage` TEXT)");
        SQLite.execSQL(
                connection,
                "CREATE TABLE IF NOT EXISTS `PaymentMode` (`pID` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `name` TEXT NOT NULL)");
        // Every MemberModel text column is NOT NULL. This is why DaoQuery and ParamQuery apply a
        // not-null check to each of these columns on read.
        SQLite.execSQL(
                connection,
                "CREATE TABLE IF NOT EXISTS `MemberModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `firmName` TEXT NOT NULL, `memberName` TEXT NOT NULL, `mobileNo` TEXT NOT NULL, `commission` TEXT NOT NULL, `balance` TEXT NOT NULL, `memberID` TEXT NOT NULL, `memberCode` TEXT NOT NULL, `dmrBal` TEXT NOT NULL)");
        SQLite.execSQL(
                connection,
                "CREATE TABLE IF NOT EXISTS `StateModel` (`pID` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `name` TEXT NOT NULL)");
        // room_master_table holds one row, with key 42, storing the identity hash that Room
        // compares on open.
        SQLite.execSQL(
                connection,
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with key 42 instead of adding a second row when
        // tables are created again.
        SQLite.execSQL(
                connection,
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9cc6f30d94c01472607c4e0da4839546')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Only the four entity tables are dropped. room_master_table stays and is overwritten by
        // the next createAllTables.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `operators`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PaymentMode`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MemberModel`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `StateModel`");
    }

    /**
     * Nothing happens after creation beyond the null check.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Each opened connection is passed to the database's r method before use.
        this.database.r(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Before migration the connection is passed to f_2.a.
        f_2.a(connection);
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Each expected table is built from column name, SQL type, NOT NULL flag and primary-key
        // position (1 for the key, 0 for the rest), with no foreign keys or indices. It is then
        // compared with what TableInfo.read reports for the live file.
        LinkedHashMap operatorsColumns = new LinkedHashMap();
        operatorsColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        operatorsColumns.put("serviceID", new TableInfo.Column("serviceID", "TEXT", false, 0, null, 1));
        operatorsColumns.put("serviceName", new TableInfo.Column("serviceName", "TEXT", false, 0, null, 1));
        operatorsColumns.put("smsCode", new TableInfo.Column("smsCode", "TEXT", false, 0, null, 1));
        operatorsColumns.put("serviceType", new TableInfo.Column("serviceType", "TEXT", false, 0, null, 1));
        operatorsColumns.put("serviceMode", new TableInfo.Column("serviceMode", "TEXT", false, 0, null, 1));
        operatorsColumns.put("oprID", new TableInfo.Column("oprID", "TEXT", false, 0, null, 1));
        operatorsColumns.put("plansLink", new TableInfo.Column("plansLink", "TEXT", false, 0, null, 1));
        operatorsColumns.put("ubTag", new TableInfo.Column("ubTag", "TEXT", false, 0, null, 1));
        operatorsColumns.put("oprImage", new TableInfo.Column("oprImage", "TEXT", false, 0, null, 1));
        LinkedHashSet operatorsForeignKeys = new LinkedHashSet();
        LinkedHashSet operatorsIndices = new LinkedHashSet();
        TableInfo operatorsInfo = new TableInfo("operators", operatorsColumns, operatorsForeignKeys, operatorsIndices);
        TableInfo operatorsExisting = TableInfo.read(connection, "operators");
        // The first table that differs returns failure with both descriptions in the message, and
        // the tables after it are not checked.
        if (!operatorsInfo.equals(operatorsExisting)) {
            return new RoomOpenDelegate.ValidationResult(false, "operators(com.elnolio.models.OperatorModel).\n Expected:\n" + operatorsInfo + "\n Found:\n" + operatorsExisting);
        }

        LinkedHashMap paymentModeColumns = new LinkedHashMap();
        paymentModeColumns.put("pID", new TableInfo.Column("pID", "INTEGER", false, 1, null, 1));
        // true marks id and name as NOT NULL, matching the CREATE statement. pID is false because
        // it is the nullable AUTOINCREMENT key.
        paymentModeColumns.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        paymentModeColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        LinkedHashSet paymentModeForeignKeys = new LinkedHashSet();
        LinkedHashSet paymentModeIndices = new LinkedHashSet();
        TableInfo paymentModeInfo = new TableInfo("PaymentMode", paymentModeColumns, paymentModeForeignKeys, paymentModeIndices);
        TableInfo paymentModeExisting = TableInfo.read(connection, "PaymentMode");
        if (!paymentModeInfo.equals(paymentModeExisting)) {
            return new RoomOpenDelegate.ValidationResult(false, "PaymentMode(com.elnolio.models.PaymentMode).\n Expected:\n" + paymentModeInfo + "\n Found:\n" + paymentModeExisting);
        }

        LinkedHashMap memberColumns = new LinkedHashMap();
        memberColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        // All eight member text columns are expected NOT NULL. The flags here must stay in step
        // with the CREATE statement or every open fails validation.
        memberColumns.put("firmName", new TableInfo.Column("firmName", "TEXT", true, 0, null, 1));
        memberColumns.put("memberName", new TableInfo.Column("memberName", "TEXT", true, 0, null, 1));
        memberColumns.put("mobileNo", new TableInfo.Column("mobileNo", "TEXT", true, 0, null, 1));
        memberColumns.put("commission", new TableInfo.Column("commission", "TEXT", true, 0, null, 1));
        memberColumns.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, 1));
        memberColumns.put("memberID", new TableInfo.Column("memberID", "TEXT", true, 0, null, 1));
        memberColumns.put("memberCode", new TableInfo.Column("memberCode", "TEXT", true, 0, null, 1));
        memberColumns.put("dmrBal", new TableInfo.Column("dmrBal", "TEXT", true, 0, null, 1));
        LinkedHashSet memberForeignKeys = new LinkedHashSet();
        LinkedHashSet memberIndices = new LinkedHashSet();
        TableInfo memberInfo = new TableInfo("MemberModel", memberColumns, memberForeignKeys, memberIndices);
        TableInfo memberExisting = TableInfo.read(connection, "MemberModel");
        if (!memberInfo.equals(memberExisting)) {
            return new RoomOpenDelegate.ValidationResult(false, "MemberModel(com.elnolio.models.MemberModel).\n Expected:\n" + memberInfo + "\n Found:\n" + memberExisting);
        }

        LinkedHashMap stateColumns = new LinkedHashMap();
        stateColumns.put("pID", new TableInfo.Column("pID", "INTEGER", false, 1, null, 1));
        stateColumns.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        stateColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        LinkedHashSet stateForeignKeys = new LinkedHashSet();
        LinkedHashSet stateIndices = new LinkedHashSet();
        TableInfo stateInfo = new TableInfo("StateModel", stateColumns, stateForeignKeys, stateIndices);
        TableInfo stateExisting = TableInfo.read(connection, "StateModel");
        if (!stateInfo.equals(stateExisting)) {
            return new RoomOpenDelegate.ValidationResult(false, "StateModel(com.elnolio.models.StateModel).\n Expected:\n" + stateInfo + "\n Found:\n" + stateExisting);
        }

        // Reached only when all four tables match their expected descriptions.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
