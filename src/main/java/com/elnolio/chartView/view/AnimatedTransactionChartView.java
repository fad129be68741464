/*
 * Draws a chart of entries as bars, a straight line, a curved line or a filled line area, choosing
 * among them by the active ChartConfig's style. setData rounds the largest entry up to a scale
 * maximum, divides every entry by it into values, and keeps the heights currently on screen in
 * previousValues. It then starts a ValueAnimator with a ChartAnimatorListener attached, and onDraw
 * blends previousValues toward values by animationProgress. onDraw runs in order through the
 * loading skeleton, the empty message, the theme-name header with its arrows, the title, the grid,
 * the plot, the footer, the totals and the tooltip. barRects and pointList are rebuilt during each
 * draw and then read by the tooltip step; zoomScale and scrollOffset move every x position.
 */
package com.elnolio.chartView.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.f0_2;

import com.elnolio.R;

import gesture.ScaleListener;

import theme.ThemeProvider;

import util.MathUtils;

import data.ChartDataProvider;

import model.ChartData;
import model.ChartEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import style.ChartConfig;
import style.ChartStyle;

import chart.animation.ChartAnimatorListener;
import chart.animation.TouchListener;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import xml.XmlRequestBuilder;

import text.MessageFormatter;

/**
 * A View whose whole look comes from one ChartConfig (theme) plus the fields below. The paints are
 * configured once in applyTheme and reused across draws, so any temporary change made inside
 * onDraw is undone before onDraw returns.
 */
public final class AnimatedTransactionChartView extends View {

    /**
     * Callback held for callers through getOnEntryClicked and setOnEntryClicked.
     */
    public Function2 onEntryClicked;

    public ChartData chartData;
    /**
     * Active configuration; its style field picks the drawing branch in onDraw and its
     * animationDuration sets the length of each data animation.
     */
    public ChartConfig theme;
    /**
     * Normalized heights at the start of the current data animation; setData always gives it the
     * same length as values.
     */
    public float[] previousValues;
    /**
     * Each entry's value divided by maxValue, so entries between zero and the largest entry fall
     * in 0..1; every entry is 0 when maxValue is 0.
     */
    public float[] values;

    /**
     * Rounded scale maximum from setData; 0 when no entry is positive, which turns off the grid's
     * value labels.
     */
    public float maxValue;
    /**
     * Multiplies the width of each slot, so zoomScale 2 doubles bar spacing and the content width;
     * it starts at 1.
     */
    public float zoomScale;
    /**
     * Pixels subtracted from every bar and point x; clampScrollOffset keeps it between 0 and
     * getMaxHorizontalOffset().
     */
    public float scrollOffset;
    public float lastTouchX;
    public boolean isDragging;
    public final float minZoom;
    public final float maxZoom;

    /**
     * Blend fraction for heights, the fraction of the line path drawn, and the threshold for
     * revealing dots; setData resets it to 0 and the constructor leaves it at 1.
     */
    public float animationProgress;
    /**
     * Index of the highlighted entry, or -1 for none; the tooltip is drawn only when it falls
     * inside the entry list.
     */
    public int selectedIndex;

    public final Handler mainHandler;
    /**
     * Bar rectangles rebuilt in the BAR branch of onDraw, one per entry in entry order, including
     * bars scrolled out of view.
     */
    public final ArrayList<RectF> barRects;
    /**
     * Plot points rebuilt in the line branch of onDraw, one per entry in entry order; only the
     * list for the active style is refreshed in a draw.
     */
    public final ArrayList<PointF> pointList;

    /**
     * Runnable that cancelPendingCallback removes from mainHandler.
     */
    public f0_2 pendingRunnable;

    public final Paint gridPaint;
    public final Paint barPaint;
    public final Paint animatedBarPaint;
    public final Paint axisLabelPaint;
    public final Paint titlePaint;
    public final Paint linePaint;
    public final Paint areaPaint;
    public final Paint dotPaint;
    public final Paint dotStrokePaint;
    public final Paint tooltipBackgroundPaint;
    public final Paint tooltipTextPaint;
    public final Paint skeletonPaint;
    public final Paint emptyTextPaint;

    /**
     * Screen density; every dp size in this class is multiplied by it.
     */
    public final float density;
    public final float leftPadding;
    public final float bottomPadding;
    public final float rightPadding;

    public ValueAnimator dataAnimator;

    public final Paint headerPaint;
    public final Paint footerPaint;
    public final Paint connectorPaint;

    /**
     * Named presets as (name, ChartConfig) pairs; selectedThemeIndex picks the name shown in the
     * header.
     */
    public final List themes;
    public int selectedThemeIndex;

    /**
     * headerHeight, headerOffset and headerGap add up to topMargin, the top of the plot area in
     * onDraw.
     */
    public final float headerHeight;
    public final float headerOffset;
    public final float headerGap;

    /**
     * Touch rectangles for the two header arrows; they stay empty until a draw gets past the
     * loading and empty-data checks.
     */
    public final RectF leftTouchZone;
    public final RectF rightTouchZone;
    public final float sideWidth;

    /**
     * While true, onDraw draws only pulsing skeleton bars whose alpha follows shimmerPhase;
     * setData clears it and cancels shimmerAnimator.
     */
    public boolean isLoading;
    public ValueAnimator shimmerAnimator;
    public float shimmerPhase;

    public final ScaleGestureDetector scaleDetector;


    /* ================= INIT ================= */

    public AnimatedTransactionChartView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute.
        super(context, attrs, 0);

        // Six presets: Light, Dark, Ocean, Sunset, Forest and Purple Dusk. applyTheme finds a
        // config among them with equals to update selectedThemeIndex, and the header shows the
        // name at that index. The Light entry comes from the same ThemeProvider.lightTheme()
        // factory used for the first theme below.
        themes = CollectionsKt.listOf(
                new Pair<>("Light", ThemeProvider.lightTheme()),
                new Pair<>(
                        "Dark",
                        new ChartConfig(
                                ChartStyle.CURVED_LINE,
                                Color.parseColor("#121212"),   // background
                                Color.parseColor("#00CEC9"),   // line start
                                Color.parseColor("#0984E3"),   // line end
                                Color.parseColor("#2A2A2A"),   // bar track
                                Color.parseColor("#33FFFFFF"), // grid
                                Color.parseColor("#B3FFFFFF"), // axis label
                                Color.parseColor("#FFFFFFFF"), // title
                                Color.parseColor("#FDCB6E"),   // selected
                                Color.parseColor("#F2FFFFFF"), // tooltip background
                                Color.parseColor("#121212"),   // tooltip text
                                8_381_184 // flags
                        )
                ),
                new Pair<>(
                        "Ocean",
                        new ChartConfig(
                                ChartStyle.LINE_AREA,
                                0,

                                Color.parseColor("#0093E9"),
                                Color.parseColor("#80D0C7"),

                                0,

                                0,
                                0,
                                0,

                                Color.parseColor("#FF6B6B"),

                                0,
                                0,

                                8_387_570
                        )
                ),

                new Pair<>(
                        "Sunset",
                        new ChartConfig(
                                ChartStyle.BAR,
                                0,
                                Color.parseColor("#FF5F6D"),
                                Color.parseColor("#FFC371"),
                                0,

                                0,
                                0,
                                0,

                                Color.parseColor("#6C5CE7"),

                                0,
                                0,

                                8_387_570
                        )
                ),
                new Pair<>(
                        "Forest",
                        new ChartConfig(
                                ChartStyle.LINE_AREA,
                                0,

                                Color.parseColor("#11998E"),
                                Color.parseColor("#38EF7D"),

                                0,

                                0,
                                0,
                                0,

                                Color.parseColor("#F368E0"),

                                0,
                                0,

                                8_387_570
                        )
                ),
                new Pair<>(
                        "Purple Dusk",
                        new ChartConfig(
                                ChartStyle.CURVED_LINE,

                                Color.parseColor("#17152B"),
                                Color.parseColor("#8B7CFF"),
                                Color.parseColor("#5B8CFF"),

                                0,

                                Color.parseColor("#26FFFFFF"),

                                Color.parseColor("#B8B5CC"),
                                Color.parseColor("#F7F5FF"),

                                Color.parseColor("#62E6D9"),

                                Color.parseColor("#F5F3FF"),
                                Color.parseColor("#17152B"),

                                8_381_200
                        )
                )
        );

        leftTouchZone = new RectF();
        rightTouchZone = new RectF();
        chartData = ChartDataProvider.initialData();
        theme = ThemeProvider.lightTheme();
        previousValues = new float[0];
        values = new float[0];
        zoomScale = 1f;
        minZoom = 1f;
        maxZoom = 3f;
        // A progress of 1 means the first draw shows values at full height with no animation
        // running.
        animationProgress = 1f;
        selectedIndex = -1;
        // Handler on the main looper, the one cancelPendingCallback removes pendingRunnable from.
        mainHandler = new Handler(Looper.getMainLooper());
        barRects = new ArrayList<>();
        pointList = new ArrayList<>();

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStrokeWidth(2.0f);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        animatedBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        areaPaint.setStyle(Paint.Style.FILL);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotStrokePaint.setStyle(Paint.Style.STROKE);
        tooltipBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tooltipTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        skeletonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        emptyTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        emptyTextPaint.setTextAlign(Paint.Align.CENTER);

        // Paddings are in dp scaled to pixels: for example, density 3 gives a 168 px left padding
        // that leaves room for the grid labels drawn at 4 dp.
        density = getResources().getDisplayMetrics().density;
        leftPadding = 56f * density;
        bottomPadding = 60f * density;
        rightPadding = 16f * density;

        // Header and footer start with the default bold typeface; applyTheme replaces it with the
        // semi_bold font resource.
        Typeface semibold = Typeface.DEFAULT_BOLD;

        headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerPaint.setTextSize(16f * density);
        headerPaint.setTextAlign(Paint.Align.CENTER);
        headerPaint.setTypeface(semibold);

        footerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        footerPaint.setTextAlign(Paint.Align.CENTER);
        footerPaint.setTypeface(semibold);
        footerPaint.setTextSize(16f * density);

        connectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        connectorPaint.setStyle(Paint.Style.STROKE);
        connectorPaint.setStrokeWidth(2f * density);
        connectorPaint.setStrokeCap(Paint.Cap.ROUND);
        connectorPaint.setStrokeJoin(Paint.Join.ROUND);

        headerHeight = 40f * density;
        headerOffset = 32f * density;
        headerGap = 8f * density;          // Gap between header and chart plot area
        sideWidth = 44f * density;         // Width of the theme switch arrow touch zones

        // Must run after every paint is created, because applyTheme configures them; false skips
        // invalidate during construction.
        applyTheme(context, ThemeProvider.lightTheme(), false);
        scaleDetector = new ScaleGestureDetector(
                context,
                new ScaleListener(this, 1)
        );

        // Touches go to TouchListener, which receives this view.
        setOnTouchListener(new TouchListener(0, this));
    }

    /* ================= DATA ================= */

    public static void setData(AnimatedTransactionChartView view, ChartData data) {
        // Arriving data ends the loading state, drops the selection and removes any pending
        // callback before the new values are computed.
        if (view.shimmerAnimator != null) {
            view.shimmerAnimator.cancel();
        }
        view.shimmerAnimator = null;
        view.isLoading = false;
        view.selectedIndex = -1;
        view.cancelPendingCallback();

        // The first entry seeds the maximum, so a list of only negative values yields a negative
        // max; an empty list leaves it at 0.
        float max = 0f;
        Iterator<ChartEntry> iterator = data.entries.iterator();
        if (iterator.hasNext()) {
            max = iterator.next().value;
            while (iterator.hasNext()) {
                max = Math.max(max, iterator.next().value);
            }
        }

        float rawMax = max;
        float niceMax;
        // Rounds up to 1, 2 or 5 times a power of ten. For rawMax 340, log10 is 2.53, the power is
        // 100, 3.4 rounds to 5, giving 500; 0.07 gives power 0.01, 7 rounds to 10, giving 0.1. A
        // non-positive max gives 0.
        if (rawMax <= 0f) {
            niceMax = 0f;
        } else {
            float magnitude = (float) Math.pow(10.0, (int) Math.floor(Math.log10(rawMax)));
            float normalized = rawMax / magnitude;
            niceMax = magnitude * (normalized <= 1f ? 1f : normalized <= 2f ? 2f : normalized <= 5f ? 5f : 10f);
        }

        float scaleMax = niceMax;
        float[] normalizedValues = new float[data.entries.size()];
        int index = 0;

        for (ChartEntry entry : data.entries) {
            // A zero scale makes every value 0 rather than dividing by zero.
            normalizedValues[index++] = scaleMax <= 0f ? 0f : entry.value / scaleMax;
        }

        float[] newValues = normalizedValues;
        float[] prev;
        // With an unchanged entry count, each starting height is computed by the same interpolate
        // call onDraw makes, so data replaced mid-animation continues from the heights currently
        // drawn.
        if (view.values.length == newValues.length) {

            prev = new float[newValues.length];
            for (int i = 0; i < newValues.length; i++) {
                float old = (i >= 0 && i < view.previousValues.length) ? view.previousValues[i] : 0f;
                float cur = (i >= 0 && i < view.values.length) ? view.values[i] : 0f;
                prev[i] = XmlRequestBuilder.interpolate(cur, old, view.animationProgress, old);
            }
        } else {
            // A changed entry count makes every bar or point grow from the baseline.
            prev = new float[newValues.length];
            for (int i = 0; i < newValues.length; i++) {
                prev[i] = 0f;
            }
        }
        view.previousValues = prev;
        view.values = newValues;
        view.maxValue = scaleMax;
        view.chartData = data;

        // The running animator is cancelled first so two animators never drive the same view.
        ValueAnimator previousAnimator = view.dataAnimator;
        if (previousAnimator != null) {
            previousAnimator.cancel();
        }

        // Resetting to 0 restarts the blend, the line trimming and the dot reveal together.
        view.animationProgress = 0f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // Duration comes from the theme active at the time of the call; a later theme change does
        // not alter a running animation.
        animator.setDuration(view.theme.animationDuration);
        animator.setInterpolator(new DecelerateInterpolator(1.4f));
        animator.addUpdateListener(new ChartAnimatorListener(view, 0));
        animator.start();
        view.dataAnimator = animator;
    }

    /* ================= THEME ================= */

    public final void applyTheme(Context context, ChartConfig newTheme, boolean shouldInvalidate) {
        theme = newTheme;
        int newThemeIndex = -1;
        // Linear search by equals; with no match selectedThemeIndex keeps its old value, so the
        // header still shows the previous name.
        for (int index = 0; index < themes.size(); index++) {
            if (Objects.equals(((Pair) themes.get(index)).getSecond(), newTheme)) {
                newThemeIndex = index;
                break;
            }
        }
        if (newThemeIndex >= 0) {
            selectedThemeIndex = newThemeIndex;
        }
        // Sets the view background from the theme; the semi_bold font is fetched again for each
        // paint on every call.
        setBackgroundColor(newTheme.backgroundColor);
        axisLabelPaint.setColor(newTheme.axisLabelColor);
        axisLabelPaint.setTextSize(newTheme.axisTextSize);
        axisLabelPaint.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));

        headerPaint.setColor(newTheme.headerColor);
        headerPaint.setTextAlign(Paint.Align.CENTER);
        headerPaint.setTextSize(16f * density);
        headerPaint.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));

        footerPaint.setColor(newTheme.footerColor);
        footerPaint.setTextAlign(Paint.Align.CENTER);
        footerPaint.setTextSize(16f * density);
        footerPaint.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));

        titlePaint.setColor(newTheme.titleColor);
        titlePaint.setTextSize(newTheme.valueTextSize);
        titlePaint.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));

        gridPaint.setColor(newTheme.gridColor);
        barPaint.setColor(newTheme.barTrackColor);
        tooltipBackgroundPaint.setColor(newTheme.tooltipBackgroundColor);
        tooltipTextPaint.setColor(newTheme.tooltipTextColor);
        tooltipTextPaint.setTextSize(newTheme.valueTextSize);
        tooltipTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));

        // The dot outline uses the gradient end colour; its width is scaled by density here, while
        // dotRadius is scaled at draw time.
        dotStrokePaint.setColor(newTheme.gradientEndColor);
        dotStrokePaint.setStrokeWidth(4f * density);

        emptyTextPaint.setColor(newTheme.axisLabelColor);
        emptyTextPaint.setTextSize(newTheme.axisTextSize);

        // lineWidth is in dp and converted here, so changing density needs a new applyTheme call.
        linePaint.setStrokeWidth(newTheme.lineWidth * density);

        // Callers pass false from the constructor, where no redraw is needed yet.
        if (shouldInvalidate) {
            invalidate();
        }
    }

    /* ================= DRAW ================= */

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();
        // Nothing is drawn before layout gives the view a size.
        if (width <= 0f || height <= 0f) return;

        // The plot spans leftPadding to width minus rightPadding horizontally, and topMargin to
        // height minus bottomPadding vertically.
        float canvasRight = width - rightPadding;
        float canvasLeft = leftPadding;
        float topMargin = headerHeight + headerOffset + headerGap;
        float chartBottom = height - bottomPadding;

        // 1. Check if graph is actively loading
        if (isLoading) {
            // Six placeholder bars with fixed height fractions, each 55% of its slot wide.
            int barCount = 6;
            float availW = canvasRight - canvasLeft;
            float slotWidth = availW / barCount;
            float barWidth = slotWidth * 0.55f;
            float[] targetHeights = new float[]{0.5f, 0.8f, 0.35f, 0.65f, 0.9f, 0.45f};

            for (int i = 0; i < barCount; i++) {
                float h = (chartBottom - topMargin) * targetHeights[i];
                float centerX = canvasLeft + (i + 0.5f) * slotWidth;
                RectF barRect = new RectF(
                        centerX - barWidth / 2f,
                        chartBottom - h,
                        centerX + barWidth / 2f,
                        chartBottom
                );

                // Shimmer alpha pulses per bar, offset by its index
                float offset = ((shimmerPhase + i * 0.15f) % 1f);
                // Triangle wave: an offset of 0.5 gives 1 and an offset of 0 or near 1 gives 0.
                // With shimmerPhase 0.2, bar 2 has offset 0.5 and alpha 170, while bar 0 has
                // offset 0.2, wave 0.4 and alpha 116.
                float shimmerWave = 1.0f - Math.abs(offset - 0.5f) * 2.0f;
                float alphaFloat = 80.0f + shimmerWave * 90.0f;
                int targetAlpha = MathUtils.clampInt((int) alphaFloat, 60, 170);

                skeletonPaint.setColor(withAlpha(theme.barTrackColor, targetAlpha));
                canvas.drawRoundRect(barRect, theme.cornerRadius, theme.cornerRadius, skeletonPaint);
            }
            // Returning here skips the header, so the arrow touch zones are not updated while
            // loading.
            return;
        }

        // 2. Check if the data set is empty
        List allEntries = chartData.entries;
        if (allEntries.isEmpty()) {
            // Also returns before the header, leaving the touch zones as they were.
            canvas.drawText("No transactions in this range", width / 2f, height / 2f, emptyTextPaint);
            return;
        }

        List ts = themes;
        if (!ts.isEmpty()) {
            float centerY = headerHeight / 2f;

            // selectedThemeIndex must stay inside themes, since get throws otherwise.
            String themeName = (String) ((Pair) ts.get(selectedThemeIndex)).getFirst();

            int color = theme.axisLabelColor;
            footerPaint.setColor(color);
            float x = (canvasLeft + canvasRight) / 2f;
            // Shifts the baseline by half of descent plus ascent (ascent is negative), so the text
            // sits vertically centred on centerY.
            float textY = centerY - (footerPaint.descent() + footerPaint.ascent()) / 2f;
            canvas.drawText(themeName, x, textY, footerPaint);

            int connectorColor = theme.axisLabelColor;
            connectorPaint.setColor(connectorColor);
            float arrowSize = 6f * density;

            // Each chevron is centred in its sideWidth zone, the left one pointing left and the
            // right one pointing right, both 2*arrowSize tall.
            float centerLeftX = canvasLeft + sideWidth / 2f;
            canvas.drawLine(centerLeftX + arrowSize / 2f, centerY - arrowSize, centerLeftX - arrowSize / 2f, centerY, connectorPaint);
            canvas.drawLine(centerLeftX - arrowSize / 2f, centerY, centerLeftX + arrowSize / 2f, centerY + arrowSize, connectorPaint);

            float centerRightX = canvasRight - sideWidth / 2f;

            canvas.drawLine(centerRightX - arrowSize / 2f, centerY - arrowSize, centerRightX + arrowSize / 2f, centerY, connectorPaint);
            canvas.drawLine(centerRightX + arrowSize / 2f, centerY, centerRightX - arrowSize / 2f, centerY + arrowSize, connectorPaint);

            // The zones are recorded during drawing, so they match the latest layout and are only
            // set by draws that reach this point.
            leftTouchZone.set(canvasLeft, 0f, canvasLeft + sideWidth, headerHeight);
            rightTouchZone.set(canvasRight - sideWidth, 0f, canvasRight, headerHeight);
        }

        // 3. Draw Main Visual Headers and Titles
        String title = chartData.title;
        // Blank titles draw nothing; otherwise " Statistics" is appended and the baseline sits 0.7
        // of headerOffset below the theme-name row.
        if (StringsKt.isBlank(title)) title = null;
        if (title != null) {
            int headerTextColor = theme.titleColor;
            headerPaint.setColor(headerTextColor);
            float centerX = (canvasLeft + canvasRight) / 2f;
            canvas.drawText(title + " Statistics", centerX, headerHeight + headerOffset * 0.7f, headerPaint);
        }

        // 4. Draw horizontal grid lines
        if (theme.showGrid) {
            float gridCount = theme.gridLineCount;
            if (gridCount >= 0f) {
                int index = 0;
                while (true) {
                    // Lines run from topMargin down to chartBottom inclusive. With gridCount 4 and
                    // a 200 px plot they sit at 0, 50, 100, 150 and 200 px below the top.
                    float y = topMargin + (index * (chartBottom - topMargin)) / gridCount;
                    canvas.drawLine(canvasLeft, y, canvasRight, y, gridPaint);

                    if (maxValue > 0f) {
                        // Labels count down from the top: with maxValue 500 and gridCount 4 they
                        // read 500, 375, 250, 125 and 0.
                        float labelValue = (gridCount - index) * maxValue / gridCount;
                        String labelString = formatValue(labelValue);
                        float labelX = 4f * density;
                        // The label x is fixed 4 dp from the view's left edge; a third of the text
                        // size lowers the baseline to centre the text near the line.
                        float labelY = y + axisLabelPaint.getTextSize() / 3;
                        canvas.drawText(labelString, labelX, labelY, axisLabelPaint);
                    }

                    // The loop ends after drawing the line at index gridCount, the chart bottom.
                    if (index == gridCount) break;
                    index++;
                }
            }
        }

        // 5. Plot data as bars or lines
        switch (theme.style) {
            case BAR:
                barRects.clear();
                int barLength = chartData.entries.size();
                if (barLength == 0) break;

                // Slot width is the plot width over the entry count, times zoom: a 300 px plot, 5
                // entries and zoom 2 give 120 px slots, and a 0.6 ratio gives 72 px bars.
                float rawBarWidth = (canvasRight - canvasLeft) / barLength * zoomScale;
                float barWidth = theme.barWidthRatio * rawBarWidth;
                float chartHeight = chartBottom - topMargin;

                for (int i = 0; i < barLength; i++) {
                    float old = (i >= 0 && i < previousValues.length) ? previousValues[i] : 0f;
                    float cur = (i >= 0 && i < values.length) ? values[i] : 0f;
                    float valFus = XmlRequestBuilder.interpolate(cur, old, animationProgress, old);

                    // Bar i is centred in its slot, so bar 0 in that example is centred 60 px
                    // right of canvasLeft, minus scrollOffset.
                    float barCenterX = canvasLeft + (i + 0.5f) * rawBarWidth - scrollOffset;
                    RectF baseTrack = new RectF(
                            barCenterX - barWidth / 2f,
                            chartBottom - valFus * chartHeight,
                            barCenterX + barWidth / 2f,
                            chartBottom
                    );
                    // Every bar is stored, even off-screen ones, so barRects index i matches entry
                    // i for the tooltip.
                    barRects.add(baseTrack);

                    // Only bars overlapping the plot horizontally are painted: first a full-height
                    // track in barPaint, then the value bar.
                    if (baseTrack.right >= canvasLeft && baseTrack.left <= canvasRight) {
                        canvas.drawRoundRect(
                                new RectF(baseTrack.left, topMargin, baseTrack.right, chartBottom),
                                theme.cornerRadius,
                                theme.cornerRadius,
                                barPaint
                        );

                        boolean isSelected = i == selectedIndex;
                        // A vertical gradient from the bar's top to its bottom; the selected bar
                        // uses selectedColor at both ends, so it is solid.
                        animatedBarPaint.setShader(new LinearGradient(
                                0f, baseTrack.top,
                                0f, baseTrack.bottom,
                                isSelected ? theme.selectedColor : theme.gradientStartColor,
                                isSelected ? theme.selectedColor : theme.gradientEndColor,
                                Shader.TileMode.CLAMP
                        ));

                        // Bars shorter than half a pixel are skipped, and so are inverted bars
                        // from negative values, whose height is negative.
                        if (baseTrack.height() > 0.5f) {
                            canvas.drawRoundRect(baseTrack, theme.cornerRadius, theme.cornerRadius, animatedBarPaint);
                        }
                    }
                }
                // Clearing the shader keeps the gradient of the last bar from leaking into other
                // draws with this paint.
                animatedBarPaint.setShader(null);
                break;

            default:
                pointList.clear();
                int volumePoints = chartData.entries.size();
                if (volumePoints == 0) break;

                // Points use the same slot width and centres as bars, so switching style keeps
                // entries at the same x.
                float pointStep = (canvasRight - canvasLeft) / volumePoints * zoomScale;
                float chartHeightLine = chartBottom - topMargin;

                for (int i = 0; i < volumePoints; i++) {
                    float old = (i >= 0 && i < previousValues.length) ? previousValues[i] : 0f;
                    float cur = (i >= 0 && i < values.length) ? values[i] : 0f;
                    float valFus = XmlRequestBuilder.interpolate(cur, old, animationProgress, old);

                    float pointX = canvasLeft + (i + 0.5f) * pointStep - scrollOffset;
                    float pointY = chartBottom - valFus * chartHeightLine;
                    pointList.add(new PointF(pointX, pointY));
                }

                boolean isCurved = theme.style == ChartStyle.CURVED_LINE;
                Path linePath = new Path();
                PointF curvePoint;

                if (!pointList.isEmpty()) {
                    linePath.moveTo(((PointF) pointList.get(0)).x, ((PointF) pointList.get(0)).y);

                    // Catmull-Rom spline turned into cubic Béziers: each control point is the
                    // neighbour difference divided by 6, and end indices are clamped. For points
                    // (0,0), (10,10), (20,0) the first segment gets controls (1.67,1.67) and
                    // (6.67,10). Fewer than three points fall back to straight segments.
                    if (isCurved && pointList.size() >= 3) {
                        int lastCurveIndex = pointList.size() - 1;
                        for (int i = 0; i < lastCurveIndex; i++) {
                            int prevIdx = Math.max(0, i - 1);
                            int currIdx = i;
                            int nextIdx = i + 1;
                            int nextNextIdx = Math.min(pointList.size() - 1, i + 2);

                            curvePoint = (PointF) pointList.get(prevIdx);
                            PointF currPoint = (PointF) pointList.get(currIdx);
                            PointF nxtPoint = (PointF) pointList.get(nextIdx);
                            PointF nextNxtPoint = (PointF) pointList.get(nextNextIdx);

                            float c1x = currPoint.x + (nxtPoint.x - curvePoint.x) / 6f;
                            float c1y = currPoint.y + (nxtPoint.y - curvePoint.y) / 6f;
                            float c2x = nxtPoint.x - (nextNxtPoint.x - currPoint.x) / 6f;
                            float c2y = nxtPoint.y - (nextNxtPoint.y - currPoint.y) / 6f;
                            linePath.cubicTo(c1x, c1y, c2x, c2y, nxtPoint.x, nxtPoint.y);
                        }
                    } else {
                        for (int i = 1; i < pointList.size(); i++) {
                            linePath.lineTo(((PointF) pointList.get(i)).x, ((PointF) pointList.get(i)).y);
                        }
                    }
                }

                float fusProgress = animationProgress;
                // While animating, only a prefix of the path is drawn: with length 600 and
                // progress 0.25 the first 150 px. At 0.999 or above the full path is used, which
                // avoids measuring it.
                if (fusProgress < 0.999f) {
                    PathMeasure pathMeasure = new PathMeasure(linePath, false);
                    Path animPath = new Path();
                    float pathLen = pathMeasure.getLength();
                    pathMeasure.getSegment(0f, pathLen * MathUtils.clamp(fusProgress, 0f, 1f), animPath, true);
                    linePath = animPath;
                }

                if (theme.style == ChartStyle.LINE_AREA) {
                    Path areaPath = new Path(linePath);
                    // The area is built from the trimmed path, so it grows along with the line.
                    PointF lastPoint = pointList.isEmpty() ? null : pointList.get(pointList.size() - 1);
                    if (lastPoint != null) {
                        // Closes the area down to the plot bottom under the line's end and the
                        // first point. The area is built from the path after trimming, so it grows
                        // along with the line.
                        PathMeasure areaMeasure = new PathMeasure(linePath, false);
                        // Seeded with the first point so endPos holds a position even if getPosTan
                        // writes nothing.
                        float[] endPos = {pointList.get(0).x, pointList.get(0).y};
                        areaMeasure.getPosTan(areaMeasure.getLength(), endPos, null);
                        areaPath.lineTo(endPos[0], chartBottom);

                        PointF firstPoint = CollectionsKt.firstOrNull(pointList);
                        float firstX = firstPoint != null ? firstPoint.x : canvasLeft;

                        areaPath.lineTo(firstX, chartBottom);
                        areaPath.close();
                    }

                    // The fill fades vertically from alpha 140 at the plot top to alpha 10 at its
                    // bottom, in the gradient end colour.
                    areaPaint.setShader(new LinearGradient(
                            0f, topMargin,
                            0f, chartBottom,
                            withAlpha(theme.gradientEndColor, 140),
                            withAlpha(theme.gradientEndColor, 10),
                            Shader.TileMode.CLAMP
                    ));
                    canvas.drawPath(areaPath, areaPaint);
                    areaPaint.setShader(null);
                }

                // The stroke gradient spans the plot horizontally, so its colours stay fixed in
                // place while the line scrolls.
                linePaint.setShader(new LinearGradient(
                        canvasLeft, 0f,
                        canvasRight, 0f,
                        theme.gradientStartColor,
                        theme.gradientEndColor,
                        Shader.TileMode.CLAMP
                ));
                canvas.drawPath(linePath, linePaint);
                linePaint.setShader(null);

                int dotIndex = 0;
                for (PointF p : pointList) {
                    float xPos = p.x;
                    if (!(xPos < canvasLeft) && !(xPos > canvasRight)) {
                        // Dot i appears once (i+1)/n reaches the progress. With 4 points at
                        // progress 0.5, dots 0 and 1 show; the 0.001 tolerance lets the last dot
                        // show at exactly 1.
                        float dotRatio = (float) (dotIndex + 1) / volumePoints;
                        if (dotRatio <= animationProgress + 0.001f) {
                            boolean selectedMarker = dotIndex == selectedIndex;
                            int fillColor = selectedMarker ? theme.selectedColor : theme.gradientEndColor;
                            dotPaint.setColor(fillColor);
                            // The selected dot is 1.5 times larger and filled with selectedColor;
                            // fill and outline share one radius.
                            float radius = selectedMarker ? theme.dotRadius * 1.5f : theme.dotRadius;

                            canvas.drawCircle(p.x, p.y, radius * density, dotPaint);
                            canvas.drawCircle(p.x, p.y, radius * density, dotStrokePaint);
                        }
                    }
                    dotIndex++;
                }
                break;
        }

        // 6. Draw footer text below the chart
        String customFooter = chartData.footerText;
        if (!StringsKt.isBlank(customFooter)) {
            // axisLabelPaint also draws the grid labels, so its alignment is saved and restored
            // around the centred footer.
            Paint.Align originalAlign = axisLabelPaint.getTextAlign();
            axisLabelPaint.setTextAlign(Paint.Align.CENTER);

            float footerX = canvasLeft + (canvasRight - canvasLeft) / 2f;
            // The footer baseline is 65% of the bottom padding below the plot; the totals line
            // below uses 90%.
            float footerY = chartBottom + bottomPadding * 0.65f;
            canvas.drawText(customFooter, footerX, footerY, axisLabelPaint);

            axisLabelPaint.setTextAlign(originalAlign);
        }

        // 7. Draw total amount and record count
        List<ChartEntry> tables = chartData.entries;
        if (!tables.isEmpty()) {
            // Summed in double, then cast to float for formatting.
            double sum = 0.0;
            for (ChartEntry entry : tables) {
                sum += entry.value;
            }

            // The prefix is added here only for totals of 1000 or more, where formatValue's K and
            // M branches leave out valuePrefix. A total of 2500 over 3 entries reads as the
            // prefix, then "2.5K • 3 Records".
            String unitString = ((float) sum >= 1_000f ? chartData.valuePrefix : "") + formatValue((float) sum) + " \u2022 " + tables.size() + " Records";
            Paint.Align originalAlign = axisLabelPaint.getTextAlign();
            float originalSize = axisLabelPaint.getTextSize();

            axisLabelPaint.setTextAlign(Paint.Align.CENTER);
            // The totals line is drawn at 85% of the axis text size, and the size is restored
            // afterwards.
            axisLabelPaint.setTextSize(originalSize * 0.85f);

            float recordX = (canvasLeft + canvasRight) / 2f;
            float recordY = chartBottom + bottomPadding * 0.90f;
            canvas.drawText(unitString, recordX, recordY, axisLabelPaint);

            axisLabelPaint.setTextSize(originalSize);
            axisLabelPaint.setTextAlign(originalAlign);
        }

        // 8. Draw tooltip for the selected entry
        if (selectedIndex < 0 || selectedIndex >= chartData.entries.size()) return;

        ChartEntry point = (ChartEntry) chartData.entries.get(selectedIndex);
        PointF pointFocus;

        if (theme.style == ChartStyle.BAR) {
            // A bar tooltip anchors at the top centre of its bar; getOrNull returns null when the
            // list holds fewer items than the index.
            RectF focusRect = CollectionsKt.getOrNull(barRects, selectedIndex);
            if (focusRect == null) return;
            pointFocus = new PointF(focusRect.centerX(), focusRect.top);
        } else {
            PointF anchor = CollectionsKt.getOrNull(pointList, selectedIndex);
            if (anchor == null) return;
            pointFocus = anchor;
        }

        // A category that is empty after trimming removes its line, so the box holds 3 lines or 2.
        String labelCategory = StringsKt.trim(point.name).toString();
        String labelValue = formatValue(point.value);
        String labelSubtitle = point.label;

        float boxPadding = 12f * density;
        float originalTextSize = tooltipTextPaint.getTextSize();

        // The subtitle is measured at 75% of the text size, the size it is drawn at, and the box
        // is as wide as the longest of the three texts.
        tooltipTextPaint.setTextSize(originalTextSize * 0.75f);
        float smallTextWidth = tooltipTextPaint.measureText(labelSubtitle);
        tooltipTextPaint.setTextSize(originalTextSize);

        float valueTextWidth = tooltipTextPaint.measureText(labelValue);
        float categoryTextWidth = labelCategory.length() > 0 ? tooltipTextPaint.measureText(labelCategory) : 0f;

        float longestTextWidth = Math.max(valueTextWidth, Math.max(smallTextWidth, categoryTextWidth));

        int lineCount = labelCategory.length() > 0 ? 3 : 2;
        float boxWidth = longestTextWidth + boxPadding * 2f;
        float lineHeight = originalTextSize + 6f * density;
        // With text size 36 and density 3, each line is 54 px tall and the padding is 36 px, so a
        // three-line box is 198 px tall and its text width plus 72 px wide.
        float boxHeight = lineHeight * lineCount + boxPadding;

        // Keeps the box 4 dp from both view edges, centred on the anchor where space allows.
        float boxX = MathUtils.clamp(
                pointFocus.x - boxWidth / 2f,
                4f * density,
                getWidth() - boxWidth - 4f * density
        );

        // The box sits 14 dp above the anchor; if its top would cross into the header area it
        // flips to 14 dp below.
        float boxY = pointFocus.y - 14f * density - boxHeight;
        if (boxY < topMargin) {
            boxY = pointFocus.y + 14f * density;
        }

        RectF tooltipRect = new RectF(boxX, boxY, boxX + boxWidth, boxY + boxHeight);
        canvas.drawRoundRect(tooltipRect, 10f * density, 10f * density, tooltipBackgroundPaint);

        float centerX = tooltipRect.centerX();
        // Baselines fall at 0.7 of each line below startY plus the number of lines already drawn.
        float startY = tooltipRect.top + boxPadding / 2f;
        tooltipTextPaint.setTextAlign(Paint.Align.CENTER);

        int itemIndex = 0;

        if (labelCategory.length() > 0) {
            canvas.drawText(
                    labelCategory,
                    centerX,
                    startY + (itemIndex + 0.7f) * lineHeight,
                    tooltipTextPaint
            );
            itemIndex++;
        }

        canvas.drawText(
                labelValue,
                centerX,
                startY + (itemIndex + 0.7f) * lineHeight,
                tooltipTextPaint
        );
        itemIndex++;

        tooltipTextPaint.setTextSize(originalTextSize * 0.75f);
        canvas.drawText(
                labelSubtitle,
                centerX,
                startY + (itemIndex + 0.7f) * lineHeight,
                tooltipTextPaint
        );

        // Restores the size because the paint is reused by the next draw and the next measurement.
        tooltipTextPaint.setTextSize(originalTextSize);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only a non-exact height is adjusted; the width always comes from super.onMeasure.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) return;

        // The default is 220 dp; an AT_MOST limit caps it. With density 2 that is 440 px, and an
        // AT_MOST of 300 gives 300.
        float defaultHeight = 220 * density;
        int finalHeight;

        if (heightMode == MeasureSpec.AT_MOST) {
            finalHeight = (int) Math.min(defaultHeight, MeasureSpec.getSize(heightMeasureSpec));
        } else {
            finalHeight = (int) defaultHeight;
        }

        setMeasuredDimension(getMeasuredWidth(), finalHeight);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops both animators and any pending runnable so nothing keeps driving a detached view.
        ValueAnimator animator = dataAnimator;
        if (animator != null) animator.cancel();

        if (shimmerAnimator != null) shimmerAnimator.cancel();
        cancelPendingCallback();
    }

    /* ================= HELPERS ================= */

    public static final int DEFAULT_INDEX = 0;

    /**
     * Removes the runnable from mainHandler if one is stored, and always clears the field.
     */
    public final void cancelPendingCallback() {
        f0_2 runnable = pendingRunnable;
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable);
        }

        pendingRunnable = null;
    }

    /**
     * Keeps the low 24 RGB bits and replaces the alpha with the clamped value: alpha 140 on
     * 0xFF0984E3 gives 0x8C0984E3.
     */
    public static int withAlpha(int color, int alpha) {
        int baseColor = color & 16777215;
        return (MathUtils.clampInt(alpha, 0, 255) << 24) | baseColor;
    }

    /**
     * 2,450,000 becomes "2.5M" and 1,234 becomes "1.2K"; smaller and negative values use a format
     * built from valuePrefix with no decimals. String.format uses the default locale, so the
     * decimal separator can vary.
     */
    public final String formatValue(float value) {
        String result;
        if (value >= 1_000_000f) {
            String format = "%.1fM";
            Object[] args = {value / 1_000_000f};
            result = String.format(format, args);
        } else if (value >= 1_000f) {
            String format = "%.1fK";
            Object[] args = {value / 1_000f};
            result = String.format(format, args);
        } else {
            String format = MessageFormatter.buildFormat(chartData.valuePrefix, "%.0f");
            Object[] args = {value};
            result = String.format(format, args);
        }
        return result;
    }

    /**
     * Call after zoomScale, the view width or the data change, because the allowed range depends
     * on all three.
     */
    public final void clampScrollOffset() {
        float max = getMaxHorizontalOffset();
        scrollOffset = MathUtils.clamp(scrollOffset, 0f, max);
    }

    public final Function2 getOnEntryClicked() {
        return onEntryClicked;
    }

    public final void setOnEntryClicked(Function2 onEntryClicked) {
        this.onEntryClicked = onEntryClicked;
    }

    /**
     * Content width is plotWidth times zoomScale, so the limit is plotWidth times (zoomScale minus
     * 1): a 300 px plot at zoom 2 allows 300 px, and zoom 1 allows 0.
     */
    private final float getMaxHorizontalOffset() {
        int size = chartData.entries.size();
        if (size <= 0) return 0f;

        float plotWidth = getWidth() - leftPadding - rightPadding;
        float scaledContent = (plotWidth / size * zoomScale) * size;
        return Math.max(0f, scaledContent - plotWidth);
    }
}
