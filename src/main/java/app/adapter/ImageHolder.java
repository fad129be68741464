package app.adapter;

import android.view.View;
import android.widget.ImageView;

import u1.g1_2;

/**
 * The constructor leaves image null. It must be assigned before any use.
 */
public final class ImageHolder extends g1_2 {
    public ImageView image;

    public ImageHolder(View view) {
        super(view);
    }
}
