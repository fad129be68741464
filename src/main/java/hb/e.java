package hb;

/** Firebase installations API (FirebaseInstallationsApi) under its shrunk name. */
public interface e {
}
