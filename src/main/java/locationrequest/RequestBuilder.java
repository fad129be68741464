package locationrequest;

/** GMS LocationRequest.Builder under its shrunk name; build() gives the real LocationRequest. */
public class RequestBuilder {
    public final int priority;
    public final long interval;
    public long minInterval;
    public long duration;
    public long maxAge;
    public int granularity;
    public boolean bypass;
    public int throttle;
    public boolean singleUpdate;
    public android.os.WorkSource workSource;

    public RequestBuilder(int priority, long interval) {
        this.priority = priority;
        this.interval = interval;
    }

    public void setMaxAge(long maxAge) { this.maxAge = maxAge; }

    public void setGranularity(int granularity) { this.granularity = granularity; }

    public Object build() {
        com.google.android.gms.location.LocationRequest.Builder builder =
                new com.google.android.gms.location.LocationRequest.Builder(priority, interval)
                        .setMinUpdateIntervalMillis(minInterval).setGranularity(granularity)
                        .setMaxUpdateAgeMillis(maxAge);
        if (duration > 0) builder.setDurationMillis(duration);
        if (singleUpdate) builder.setMaxUpdates(1);
        return builder.build();
    }
}
