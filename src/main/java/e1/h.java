package e1;

/** androidx.room.RoomOpenDelegate under its shrunk name (what RoomDatabase.createOpenDelegate returns). */
public abstract class h extends androidx.room.RoomOpenDelegate {
    public h(int version, String identityHash, String legacyIdentityHash) { super(version, identityHash, legacyIdentityHash); }
}
