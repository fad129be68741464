package app.home;

import app.session.MenuCategory;
import app.session.NavigationType;

/**
 * One menu tile (home grids, all-services sections, report list, search). The icons are animation frames; one icon
 * gives a static tile. Fields are read under several names by the adapters (icons/iconIds, type/navigationType).
 */
public final class HomeItemModel {
    public String title;
    public final String code;
    public final Integer[] icons;
    public final Integer[] iconIds;
    public final MenuCategory category;
    public final NavigationType type;
    public final NavigationType navigationType;
    public final String subtitle;
    public final boolean tintEnabled;
    public final boolean isAlwaysVisible;
    public final boolean isMore;

    public HomeItemModel(String title, String code, Integer[] icons, MenuCategory category, NavigationType type,
                         String subtitle, boolean tintEnabled, boolean isAlwaysVisible, boolean isMore) {
        this.title = title;
        this.code = code;
        this.icons = this.iconIds = icons;
        this.category = category;
        this.type = this.navigationType = type;
        this.subtitle = subtitle;
        this.tintEnabled = tintEnabled;
        this.isAlwaysVisible = isAlwaysVisible;
        this.isMore = isMore;
    }

    /**
     * Kotlin default-argument form used by ServiceMenuHelper: the mask bits 32/64/128/256 mark subtitle, tint,
     * always-visible and "more" as left out. A flag that is passed (bit clear) is on.
     */
    public HomeItemModel(String title, String code, Integer[] icons, MenuCategory category, NavigationType type,
                         String subtitle, int mask) {
        this(title, code, icons, category, type, (mask & 32) != 0 ? null : subtitle,
                (mask & 64) == 0, (mask & 128) == 0, (mask & 256) == 0);
    }
}
