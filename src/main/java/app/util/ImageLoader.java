package app.util;

import android.widget.ImageView;

/**
 * Loads a drawable resource into an image view: load(res) gives a request whose placeholder and
 * error resources are used when the resource cannot be shown.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader instance() {
        return INSTANCE;
    }

    public Request load(int resId) {
        return new Request(resId);
    }

    public static final class Request {
        public final int resId;
        public boolean useCache;
        public int placeholder;
        public int error;

        Request(int resId) {
            this.resId = resId;
        }

        public void into(ImageView view) {
            if (placeholder != 0) view.setImageResource(placeholder);
            try {
                view.setImageResource(resId);
            } catch (RuntimeException e) {
                if (error != 0) view.setImageResource(error);
            }
        }
    }
}
