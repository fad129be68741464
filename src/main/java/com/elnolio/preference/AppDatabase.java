package com.elnolio.preference;

import data.AppDao;

import companion.DatabaseCompanion;

import v1.u_2;

public abstract class AppDatabase extends u_2 {
    public static final DatabaseCompanion instanceLock = new DatabaseCompanion(1);
    /**
     * Volatile, so an instance written by one thread is visible to readers on other threads.
     */
    public static volatile AppDatabase INSTANCE;

    public abstract AppDao appDao();
}
