package app.session;

/** Section a menu item belongs to (home grids, all-services sections, report list, settings). */
public enum MenuCategory {
    MEMBER, MEMBER_BUSS, REPORT, FUND, RECHARGE, BANKING, BILLPAY, SETTINGS, SUPPORT, UNKNOWN
}
