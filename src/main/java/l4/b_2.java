package l4;

import android.graphics.ImageDecoder;

/** Glide DefaultOnHeaderDecodedListener under its shrunk name: decodes at the requested size when one is given. */
public class b_2 implements ImageDecoder.OnHeaderDecodedListener {
    private final int width;
    private final int height;

    public b_2(int width, int height, d4.h options) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (width > 0 && height > 0) decoder.setTargetSize(width, height);
    }
}
