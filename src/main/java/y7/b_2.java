package y7;

import android.content.Context;

/** GMS DynamiteModule.VersionPolicy.IVersions under its shrunk name: a = getRemoteVersion, c = getLocalVersion. */
public interface b_2 {
    int a(Context context, String moduleId, boolean allowBlocking);

    int c(Context context, String moduleId);
}
