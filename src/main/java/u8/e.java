package u8;

import android.content.Context;

/** com.google.android.material.bottomsheet.BottomSheetDialog under its shrunk name. */
public class e extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public e(Context context) { super(context); }
}
