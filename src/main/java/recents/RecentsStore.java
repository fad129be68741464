package recents;

/** Owner of a SmartInputField's recent entries (kept in the "smart_input_recents" preferences). */
public interface RecentsStore {
}
