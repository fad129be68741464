package f8;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/** androidx.room.coroutines createFlow under its shrunk name: a flow that re-runs the query block
 * on a connection whenever one of the tables changes. */
public final class dc_2 {
    public static Flow a(RoomDatabase database, String[] tableNames, Function1 block) {
        return FlowUtil.createFlow(database, false, tableNames, block);
    }
}
