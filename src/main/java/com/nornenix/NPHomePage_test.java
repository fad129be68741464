package com.nornenix;

import android.widget.TextView;

import java.util.ArrayList;

import app.model.MenuItem3;
import f8.AppConfig;

/**
 * The NP home page's test twin. Only the state its reply
 * handlers use: the news ticker (ActionDispatcher 28) and the menu built from the rights
 * (CallbackHandler's default kind).
 */
public final class NPHomePage_test extends MainActivity {
    public String newsText = "";
    public final StringBuilder newsBuilder = new StringBuilder();
    public TextView newsView;
    public MenuItem3 menuItem;
    public ArrayList<MenuItem3> menuEntries = new ArrayList<>();

    /** One grid entry per right in AppConfig.rights, titled with the right. */
    public final void buildHomeMenu() {
        if (menuEntries.isEmpty()) {
            for (String right : AppConfig.rights) {
                MenuItem3 item = new MenuItem3();
                item.title = right;
                menuEntries.add(item);
            }
        }
    }
}
