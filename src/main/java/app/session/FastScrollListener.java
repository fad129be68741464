/*
 * Reacts to RecyclerView scrolls in one of two ways chosen by the mode given at construction. In
 * mode 0 it asks a scroll-hint helper to refresh. In any other mode it recomputes a scrollbar
 * controller's fields: whether each bar is needed, the thumb centers and sizes, and the state. The
 * controller's fields are written directly, and setState() is called only when the state has to
 * change.
 */
package app.session;

import androidx.recyclerview.widget.RecyclerView;

import data.ScrollHintHelper;
import recycler.ScrollListener;
import recycler.ScrollbarController;

public final class FastScrollListener extends ScrollListener {
    /**
     * Fixed for the listener's life, so a listener never switches between the two branches.
     */
    public final int mode;
    public final Object target;

    /**
     * Mode 0 expects an ScrollHintHelper target, and any other mode expects a ScrollbarController. A
     * mismatched target fails with ClassCastException on the first scroll.
     */
    public FastScrollListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.mode) {
            case 0:
                ((ScrollHintHelper) this.target).refresh();
                break;
            default:
                ScrollbarController scroller = (ScrollbarController) this.target;

                // Offsets are read from the recyclerView argument, while ranges are read from the
                // controller's own recyclerView field; the thumb math mixes the two.
                int offsetX = recyclerView.computeHorizontalScrollOffset();
                int offsetY = recyclerView.computeVerticalScrollOffset();
                int minRange = scroller.minRange;
                int verticalRange = scroller.recyclerView.computeVerticalScrollRange();
                int height = scroller.recyclerViewHeight;
                // A bar is needed only when the content is longer than the view and the view is at
                // least minRange. For example, height 1000 with range 1000 gives 0, so no vertical
                // bar is needed.
                scroller.needVerticalScrollbar = verticalRange - height > 0 && height >= minRange;
                int horizontalRange = scroller.recyclerView.computeHorizontalScrollRange();
                int width = scroller.recyclerViewWidth;
                boolean needHorizontalScrollbar = horizontalRange - width > 0 && width >= minRange;
                scroller.needHorizontalScrollbar = needHorizontalScrollbar;
                boolean needVerticalScrollbar = scroller.needVerticalScrollbar;

                if (needVerticalScrollbar || needHorizontalScrollbar) {
                    if (needVerticalScrollbar) {
                        float heightF = height;
                        // Example: height 1000, range 4000 and offset 1000 give a center of (500 +
                        // 1000) * 1000 / 4000 = 375 and a thumb height of min(1000, 1000000 /
                        // 4000) = 250. The range is greater than the height here, so the divisor
                        // is positive.
                        scroller.verticalThumbCenterY =
                                (int) ((heightF / 2.0F + offsetY) * heightF / verticalRange);
                        scroller.verticalThumbHeight = Math.min(height, height * height / verticalRange);
                    }
                    if (scroller.needHorizontalScrollbar) {
                        float widthF = width;
                        scroller.horizontalThumbCenterX =
                                (int) ((widthF / 2.0F + offsetX) * widthF / horizontalRange);
                        scroller.horizontalThumbWidth = Math.min(width, width * width / horizontalRange);
                    }

                    int state = scroller.state;
                    // Only states 0 and 1 move to 1; any other state is left unchanged while a bar
                    // is needed.
                    if (state == 0 || state == 1) {
                        scroller.setState(1);
                    }
                } else if (scroller.state != 0) {
                    // When neither bar is needed, any non-zero state is reset to 0, and setState
                    // is not called again if the state is already 0.
                    scroller.setState(0);
                }
        }
    }
}
