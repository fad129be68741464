package z8;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.chip.ChipGroup;

/** ChipGroup.OnCheckedStateChangeListener under its shrunk name: e = onCheckedChanged. */
public interface g_2 extends ChipGroup.OnCheckedStateChangeListener {
    void e(ChipGroup group, ArrayList checkedIds);

    @Override
    default void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) { e(group, new ArrayList(checkedIds)); }
}
