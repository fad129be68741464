package chart.animation;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.elnolio.chartView.view.AnimatedTransactionChartView;

import kotlin.Pair;
import style.ChartConfig;
import style.ChartStyle;

/**
 * Touch handling of the transaction chart: pinch goes to the scale detector, a horizontal drag scrolls, a tap on
 * the header arrows cycles the themes, and a tap on a bar or point selects that entry (a second tap clears it).
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final AnimatedTransactionChartView chart;

    public TouchListener(int kind, AnimatedTransactionChartView chart) {
        this.kind = kind;
        this.chart = chart;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AnimatedTransactionChartView c = chart;
        c.scaleDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                c.lastTouchX = x;
                c.isDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - c.lastTouchX;
                if (c.isDragging || Math.abs(dx) > 8f * c.density) {
                    c.isDragging = true;
                    c.scrollOffset -= dx;
                    c.clampScrollOffset();
                    c.lastTouchX = x;
                    c.invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!c.isDragging && !c.scaleDetector.isInProgress()) {
                    onTap(c, x, y);
                }
                c.isDragging = false;
                return true;
            default:
                return true;
        }
    }

    private static void onTap(AnimatedTransactionChartView c, float x, float y) {
        int count = c.themes.size();
        if (count > 0 && (c.leftTouchZone.contains(x, y) || c.rightTouchZone.contains(x, y))) {
            int step = c.leftTouchZone.contains(x, y) ? count - 1 : 1;
            int index = (c.selectedThemeIndex + step) % count;
            c.applyTheme(c.getContext(), (ChartConfig) ((Pair) c.themes.get(index)).getSecond(), true);
            return;
        }
        int hit = -1;
        if (c.theme.style == ChartStyle.BAR) {
            for (int i = 0; i < c.barRects.size(); i++) {
                RectF r = c.barRects.get(i);
                if (x >= r.left && x <= r.right) {
                    hit = i;
                    break;
                }
            }
        } else {
            float best = 24f * c.density;
            for (int i = 0; i < c.pointList.size(); i++) {
                PointF p = c.pointList.get(i);
                float d = Math.abs(p.x - x);
                if (d <= best) {
                    best = d;
                    hit = i;
                }
            }
        }
        if (hit < 0 || hit >= c.chartData.entries.size()) return;
        c.selectedIndex = c.selectedIndex == hit ? -1 : hit;
        c.invalidate();
        if (c.selectedIndex >= 0 && c.onEntryClicked != null) {
            c.onEntryClicked.invoke(hit, c.chartData.entries.get(hit));
        }
    }
}
