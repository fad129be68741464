package app.auth;

import java.util.HashMap;

import app.session.NavigationType;

/**
 * Receives a result map together with the NavigationType it belongs to.
 */
public interface DataCallback {

    void onResult(HashMap map, NavigationType type);
}
