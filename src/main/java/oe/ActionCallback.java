package oe;

import java.util.HashMap;

import app.session.ApiCallType;

/** What a menu asks its screen to do when it opens no screen itself (change PIN/password, redeem, earning report). */
public interface ActionCallback {
    void execute(ApiCallType type, HashMap params);
}
