/*
 * Names six feature kinds; any use of ordinal() depends on this declaration order.
 */
package app.handlers;

public enum FeatureType {
    IMAGE_DOWNLOAD,
    OPERATOR_CHECK,
    SIMPLE_PLAN,
    ROFFER,
    CIRCLE,
    RECHARGE
}
