package y7;

import android.content.Context;

/** GMS DynamiteModule.VersionPolicy under its shrunk name: d = selectModule. */
public interface c_2 {
    v3.c_2 d(Context context, String moduleId, b_2 versions);
}
