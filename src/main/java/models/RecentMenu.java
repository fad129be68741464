package models;

import app.session.MenuCategory;

/** A recently opened menu, saved in KEY_RECENTS as "CATEGORY-title". */
public final class RecentMenu {
    public final String title;
    public final MenuCategory category;

    public RecentMenu(String title, String category) {
        this.title = title;
        MenuCategory found = null;
        for (MenuCategory c : MenuCategory.values()) if (c.name().equals(category)) found = c;
        this.category = found;
    }
}
