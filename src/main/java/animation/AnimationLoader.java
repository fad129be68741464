package animation;

import android.content.Context;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

/** Lottie LottieCompositionFactory (fromJsonInputStreamSync / fromZipStreamSync). Lottie is not served, and
 * only the library's network fetcher reaches these calls: they report the missing parser as the result's error. */
public final class AnimationLoader {
    public static AnimationResult fromJson(InputStream stream, String cacheKey) {
        return new AnimationResult(null, new UnsupportedOperationException("Lottie is not available"));
    }

    public static AnimationResult fromZip(Context context, ZipInputStream stream, String cacheKey) {
        return new AnimationResult(null, new UnsupportedOperationException("Lottie is not available"));
    }
}
