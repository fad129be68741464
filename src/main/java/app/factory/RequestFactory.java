package app.factory;

import common.DefaultFactory;

import pool.PoolSize;

import app.dispatch3.AppStorage;

public abstract class RequestFactory {

    /**
     * Every storage built here shares the single DEFAULT_FACTORY.
     */
    public static AppStorage create(int capacity, RequestTaker requestTaker) {
        PoolSize poolSize = new PoolSize(capacity);
        return new AppStorage(poolSize, requestTaker, DEFAULT_FACTORY);
    }

    /**
     * This is set while the class initializes, so it is ready before any create call can run.
     */
    public static final DefaultFactory DEFAULT_FACTORY = new DefaultFactory();
}
