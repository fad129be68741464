package events;

/** An opaque library event passed to a no-op callback. */
public class EventData {
}
