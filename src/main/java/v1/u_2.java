package v1;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import kotlin.reflect.KClass;

/** androidx.room.RoomDatabase under its shrunk name: f createOpenDelegate, e createInvalidationTracker,
 * d createAutoMigrations, l getRequiredAutoMigrationSpecClasses, n getRequiredTypeConverterClasses. */
public abstract class u_2 extends androidx.room.RoomDatabase {
    public abstract RoomOpenDelegateMarker f();

    public abstract f_2 e();

    public abstract List d(LinkedHashMap autoMigrationSpecs);

    public abstract Set l();

    public abstract LinkedHashMap n();

    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() { return f(); }

    @Override
    protected InvalidationTracker createInvalidationTracker() { return e(); }

    @Override
    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        return d(new LinkedHashMap(autoMigrationSpecs));
    }

    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() { return l(); }

    @Override
    protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() { return n(); }

    /** internalInitInvalidationTracker: run by the open delegate's onOpen. */
    public final void r(androidx.sqlite.SQLiteConnection connection) { internalInitInvalidationTracker(connection); }

    /** Deletes every row of the database's tables (those its invalidation tracker watches). */
    @Override
    public void clearAllTables() { performClear(false, ((f_2) getInvalidationTracker()).tables); }
}
