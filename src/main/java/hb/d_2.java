package hb;

import java.io.File;

/** FirebaseInstallations under its shrunk name: c = its PersistedInstallation (o = the data file). */
public final class d_2 implements e {
    public final Persisted c = new Persisted();

    public static final class Persisted {
        public File o() {
            return new File(System.getProperty("java.io.tmpdir"), "PersistedInstallation.json");
        }
    }
}
