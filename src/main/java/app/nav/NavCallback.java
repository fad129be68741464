package app.nav;

import java.util.HashMap;

import app.session.ApiCallType;
import navigation.NavigationListener;

/**
 * Listener of the home fund menu (kind 2). Its items open screens or the redeem sheet, which the base screen
 * handles itself, so nothing is left to do here.
 */
public final class NavCallback implements NavigationListener {
    public final int kind;
    public final Object owner;

    public NavCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onNavigation(ApiCallType type, HashMap<?, ?> params) {
    }
}
