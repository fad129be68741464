package app.handlers;

/**
 * Stage of the utility bill screen, telling its response handler what the pending reply is
 * (also called RequestType by the handlers).
 */
public enum FieldType {
    FIELD,
    FETCH,
    MASTER,
    PAY,
    IMAGE
}
