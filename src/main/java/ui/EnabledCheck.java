package ui;

/** an internal enabled-state check (isEnabled) under the name the decompiled code gives it. Only a dispatcher's library role implements it
 * (that role cannot reach the real library; see PLUMB's report): the type is kept so callers of the dispatcher compile. */
public interface EnabledCheck {
    boolean isEnabled();

    // No-op callbacks of other library interfaces the same merged class overrides.
    default void onStateChanged(int state) {}

    default void onStatus(int status) {}

    default void onScale(int index, float scale) {}

    default void onSuccess(events.EventData data) {}
}
