package qd;

/** A screen that takes the operator picked in its operator dialog. */
public interface OperatorSelectListener {
    void onOperatorSelected(String code, String name);

    /** The name the row click uses. */
    default void onSelect(String code, String name) {
        onOperatorSelected(code, name);
    }
}
