package u8;

/** com.google.android.material.bottomsheet.BottomSheetDialogFragment under its shrunk name (members in BaseBottomSheetFragment). */
public abstract class f_2 extends BaseBottomSheetFragment {
}
