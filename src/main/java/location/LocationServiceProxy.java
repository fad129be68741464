package location;

import android.os.IBinder;

/** GMS IGoogleLocationManagerService proxy under its shrunk name. */
public class LocationServiceProxy extends binder.BinderProxy {
    public LocationServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
