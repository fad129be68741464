package location;

import android.os.Parcel;
import android.os.Parcelable;

/** GMS zzc parcel helper under its shrunk name: writeParcelable = flag 1 + the value, or 0 for null. */
public final class ParcelHelper {
    private ParcelHelper() {}

    public static void writeParcelable(Parcel parcel, Object value) {
        if (value instanceof Parcelable) {
            parcel.writeInt(1);
            ((Parcelable) value).writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
