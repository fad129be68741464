package ui;

/** Library state callback (CallbackRunnable kind 4). */
public interface StateUpdater {
    void update(int state);
}
