package v1;

import java.util.Map;
import java.util.Set;

/** androidx.room.InvalidationTracker under its shrunk name; keeps the table names for clearAllTables. */
public class f_2 extends androidx.room.InvalidationTracker {
    public final String[] tables;

    public f_2(androidx.room.RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
        tables = tableNames;
    }
}
