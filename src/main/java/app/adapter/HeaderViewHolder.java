/*
 * Holds public references to a row's text views, layouts and banner for calling code to assign and
 * fill. It also converts density-independent pixels to whole pixels. The constructor only hands
 * the root view to the base holder.
 */
package app.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.recycler.BaseViewHolder;

public final class HeaderViewHolder extends BaseViewHolder {
    public AppCompatActivity context;
    public TextView titleView;
    public TextView subtitleView;
    public TextView amountView;
    public TextView statusView;
    public TextView dateView;
    public RelativeLayout headerLayout;
    public LinearLayout contentLayout;
    public android.view.View popularBanner;

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the value is scaled by screen density and rounded,
     * e.g. 16 at density 2.0 gives 32.
     */
    public static int dpToPx(Activity activity, float f) {
        return Math.round(TypedValue.applyDimension(1, f, activity.getResources().getDisplayMetrics()));
    }

    public HeaderViewHolder(View view) {
        super(view);
    }
}
