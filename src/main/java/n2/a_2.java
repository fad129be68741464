package n2;

import androidx.collection.ArrayMap;

/** androidx.versionedparcelable.VersionedParcel under its shrunk name: a, b, c = read/write/parcelizer caches;
 * a() = createSubParcel, e(id) = readField, h(id) = setOutputField. */
public abstract class a_2 {
    public final ArrayMap a, b, c;

    public a_2(ArrayMap a, ArrayMap b, ArrayMap c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public abstract a_2 a();

    public abstract boolean e(int fieldId);

    public abstract void h(int fieldId);
}
