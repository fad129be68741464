/*
 * Runnable that drives a repeating image pulse on a PulseHolder row. Each run advances the
 * holder's shared imageIndex, wrapping to 0 past the last ID. It then plays a short scale pop on
 * the binding's k image view, tints the view or clears its tint, and shows the image for the new
 * index. Finally it reposts itself on the holder's main-looper handler two seconds later, so it
 * keeps cycling until it is removed from that handler. The adapter's context must be a
 * ParentActivity, or the cast throws.
 */
package app.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.widget.ImageView;

import com.elnolio.R;
import com.elnolio.activity.ParentActivity;

import app.dispatch3.MiniStatementBinding;
import androidx.core.content.ContextCompat;

public final class TintPulseTask implements Runnable {
    public final int colorIndex;
    public final PulseHolder holder;
    public final ReportListAdapter adapter;
    public final Integer[] imageIds;
    public final boolean keepTint;

    public TintPulseTask(PulseHolder pulseHolder, Integer[] imageIds, boolean keepTint, int colorIndex, ReportListAdapter reportListAdapter) {
        this.holder = pulseHolder;
        this.imageIds = imageIds;
        this.keepTint = keepTint;
        this.colorIndex = colorIndex;
        this.adapter = reportListAdapter;
    }

    @Override
    public final void run() {
        ReportListAdapter reportListAdapter = this.adapter;
        ParentActivity parentActivity = (ParentActivity) reportListAdapter.context;
        PulseHolder pulseHolder = this.holder;
        MiniStatementBinding miniStatementBinding = pulseHolder.binding;
        // With three IDs the index goes 0, 1, 2 and back to 0. An empty imageIds array still
        // resets the index to 0, and images[0] then throws.
        int nextIndex = pulseHolder.imageIndex + 1;
        pulseHolder.imageIndex = nextIndex;
        Integer[] images = this.imageIds;
        if (nextIndex >= images.length) {
            pulseHolder.imageIndex = 0;
        }
        // Scales from 1.0 to 1.12 and back over 200 ms; setRepeatCount(2) plays it three times,
        // about 600 ms in all.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder((ImageView) miniStatementBinding.k, PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.12f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.12f, 1.0f));
        animator.setDuration(200L);
        animator.setRepeatCount(2);
        animator.start();
        // The first image, or every image when keepTint is set, is tinted by the row's parity
        if (pulseHolder.imageIndex == 0 || this.keepTint) {
            ((ImageView) miniStatementBinding.k).setImageTintList(this.colorIndex % 2 == 0 ? ContextCompat.getColorStateList(parentActivity, R.color.colorPrimaryApp) : ContextCompat.getColorStateList(parentActivity, R.color.colorAccentApp));
        } else {
            ((ImageView) miniStatementBinding.k).setImageTintList(null);
        }
        ((ImageView) miniStatementBinding.k).setImageResource(images[pulseHolder.imageIndex].intValue());
        // Reposting the same instance keeps the loop going, so stopping it needs
        // handler.removeCallbacks() called with this object.
        pulseHolder.handler.postDelayed(this, 2000L);
    }
}
