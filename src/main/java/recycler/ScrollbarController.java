package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** androidx.recyclerview.widget.FastScroller (package-private there): the fields FastScrollListener updates. */
public class ScrollbarController {
    public int minRange;
    public RecyclerView recyclerView;
    public int recyclerViewWidth;
    public int recyclerViewHeight;
    public boolean needVerticalScrollbar;
    public boolean needHorizontalScrollbar;
    public int verticalThumbCenterY;
    public int verticalThumbHeight;
    public int horizontalThumbCenterX;
    public int horizontalThumbWidth;
    public int state;

    public void setState(int state) {
        this.state = state;
        recyclerView.invalidate();
    }
}
