package app.auth;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(state, "state");

        // 10 dp in pixels. For example, density 2.75 gives 27.5, truncated to 27. Only the bottom
        // gap is set, so items are spaced vertically.
        int space = (int) (10 * view.getResources().getDisplayMetrics().density);
        outRect.bottom = space;
    }
}
