package listeners;

import android.graphics.Color;
import android.graphics.Point;

import java.util.Comparator;

/** Orders points of a bitmap (pixels row by row, width wide) from the brightest to the darkest. */
public final class PixelBrightnessComparator implements Comparator<Point> {
    private final int[] pixels;
    private final int width;

    public PixelBrightnessComparator(int[] pixels, int width) {
        this.pixels = pixels;
        this.width = width;
    }

    private int brightness(Point p) {
        int c = pixels[p.y * width + p.x];
        return (Color.red(c) + Color.green(c) + Color.blue(c)) / 3;
    }

    @Override
    public int compare(Point a, Point b) {
        return Integer.compare(brightness(b), brightness(a));
    }
}
