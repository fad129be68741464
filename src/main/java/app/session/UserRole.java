package app.session;

/**
 * Stored by name under "userRole" (empty = RETAILER). Ordinals 0 and 1 are the member roles whose menu codes are
 * 2xx and 3xx, ordinal 2 the retailer with 4xx codes (ServiceMenuHelper).
 */
public enum UserRole {
    MASTER_DISTRIBUTOR, DISTRIBUTOR, RETAILER
}
