package location;

/** GMS FusedLocationProviderClient's client (zzdz) under its shrunk name. */
public class LocationClientImpl {
    public features.ApiFeature[] features;
    public Object service;

    public features.ApiFeature[] getAvailableFeatures() {
        return features;
    }

    public Object getService() {
        return service;
    }

    public void requestUpdates(dispatch.DispatchTask task, Object request, tasks.TaskSource source) {
    }
}
