/*
 * Backs AppDatabase with a concrete class whose AppDao is built by an ActionCallable on the first
 * appDao() call and then reused. The overridden methods hand the base class what it asks for: a
 * DatabaseCallback as the RoomOpenDelegate, an f_2 naming four tables, empty migration and spec
 * collections, and a map that registers AppDao.
 */
package com.elnolio.preference;

import app.database.ActionCallable;
import data.AppDao;
import app.database.DatabaseCallback;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.EmptyList;

import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Reflection;

import v1.f_2;

public final class AppDatabase_Impl extends AppDatabase {
    public final Lazy appDaoLazy;

    public AppDatabase_Impl() {
        ActionCallable initializer = new ActionCallable(0, this);
        // LazyKt.lazy defaults to synchronized initialization, so concurrent first calls still
        // build only one AppDao.
        this.appDaoLazy = LazyKt.lazy(initializer);
    }

    @Override
    public final RoomOpenDelegate f() {
        return new DatabaseCallback(this);
    }

    @Override
    public final f_2 e() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        // Both maps passed are empty. The remaining arguments name the four tables: operators,
        // PaymentMode, MemberModel and StateModel.
        return new f_2(
                this,
                shadowTablesMap,
                viewTables,
                "operators",
                "PaymentMode",
                "MemberModel",
                "StateModel"
        );
    }

    @Override
    public final List d(LinkedHashMap autoMigrationSpecs) {
        // Returns a new empty list on every call, whatever specs are passed in.
        return new ArrayList();
    }

    @Override
    public final Set l() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap n() {
        LinkedHashMap result = new LinkedHashMap();
        // AppDao is the only key, mapped to an empty list.
        result.put(Reflection.getOrCreateKotlinClass(AppDao.class), EmptyList.INSTANCE);
        return result;
    }

    @Override
    public final AppDao appDao() {
        return (AppDao) this.appDaoLazy.getValue();
    }
}
