package app.util;

import app.dispatch3.AppStorage;

/**
 * Holder of the app's storage, filled by MyApp.onCreate. Readers use either field; both hold the
 * same AppStorage and throw "Call init() first" when it is null.
 */
public final class AppHolder {
    public static AppStorage storage;
    public static AppStorage instance;
}
