package n2;

import r.e;

/** androidx.versionedparcelable.VersionedParcel under its shrunk name: a, b, c = read/write/parcelizer caches;
 * a() = createSubParcel, e(id) = readField, h(id) = setOutputField. */
public abstract class a_2 {
    public final e a, b, c;

    public a_2(e a, e b, e c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public abstract a_2 a();

    public abstract boolean e(int fieldId);

    public abstract void h(int fieldId);
}
