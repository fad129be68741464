/*
 * Declares the shared database type: subclasses supply appDao(), and callers obtain the instance
 * through the DatabaseCompanion held in instanceLock.
 */
package com.elnolio.preference;

import data.AppDao;

import companion.DatabaseCompanion;

import v1.u_2;

public abstract class AppDatabase extends u_2 {
    /**
     * Companion and lock refer to this same object, so every name reaches one companion.
     */
    public static final DatabaseCompanion instanceLock = new DatabaseCompanion(1);
    /**
     * The field is volatile, so a write to INSTANCE is seen by other threads without locking.
     */
    public static volatile AppDatabase INSTANCE;

    public abstract AppDao appDao();

    // Other names callers use for the companion, the instance getter and the DAO.
    public static final DatabaseCompanion Companion = instanceLock, lock = instanceLock;

    public static AppDatabase getInstance(android.content.Context context) { return instanceLock.getInstance(context); }
    /**
     * All six DAO accessors return appDao(), so each yields whatever the subclass provides.
     */
    public final AppDao dao() { return appDao(); }
    public final AppDao getDao() { return appDao(); }
    public final AppDao operatorDao() { return appDao(); }
    public final AppDao prepaidDao() { return appDao(); }
    public final AppDao reportDao() { return appDao(); }
    public final AppDao commonDao() { return appDao(); }
}
