package location;

/** GMS location's current-location listener (client, task source) under its shrunk name. */
public class CurrentLocationListener {
    public final LocationClientImpl client;
    public final tasks.TaskSource source;

    public CurrentLocationListener(LocationClientImpl client, tasks.TaskSource source) {
        this.client = client;
        this.source = source;
    }
}
