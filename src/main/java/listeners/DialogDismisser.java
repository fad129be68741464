package listeners;

import android.graphics.Point;

import java.util.Comparator;

/** Orders document corners: kind 0 by y (top first), kinds 1 and 2 by x (left first). */
public final class DialogDismisser implements Comparator<Point> {
    public final int kind;

    public DialogDismisser(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Point a, Point b) {
        return kind == 0 ? Integer.compare(a.y, b.y) : Integer.compare(a.x, b.x);
    }
}
