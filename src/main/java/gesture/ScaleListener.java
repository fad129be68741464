package gesture;

import android.view.ScaleGestureDetector;

import com.elnolio.chartView.view.AnimatedTransactionChartView;

import util.MathUtils;

/** Pinch zoom of the transaction chart, kept between its minZoom and maxZoom. */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final AnimatedTransactionChartView chart;
    public final int kind;

    public ScaleListener(AnimatedTransactionChartView chart, int kind) {
        this.chart = chart;
        this.kind = kind;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        chart.zoomScale = MathUtils.clamp(chart.zoomScale * detector.getScaleFactor(), chart.minZoom, chart.maxZoom);
        chart.clampScrollOffset();
        chart.invalidate();
        return true;
    }
}
