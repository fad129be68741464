package locationrequest;

/** GMS CurrentLocationRequest under its shrunk name. */
public class CurrentRequest {
    public int priority;
    public long durationMillis;
    public long maxAge;
    public int granularity;
    public boolean bypass;
    public int throttle;
    public android.os.WorkSource workSource;
}
