package images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Shows an operator logo. The logo is cached as filesDir/operator_images/opr_{code}.png (saved by
 * the GetServiceLogo replies). code is the first non-empty of first/second, the other one is the
 * logo link. With no cached file the link is loaded when it is a web address; otherwise onMissing
 * gets the code so the caller can download the logo.
 */
public final class OperatorImageLoader {
    private OperatorImageLoader() {
    }

    public static void load(Context context, String tag, String first, String second, ImageView imageView, Function1 onMissing) {
        String code = TextUtils.isEmpty(first) ? second : first;
        String link = TextUtils.isEmpty(first) ? "" : second;
        File file = new File(new File(context.getFilesDir(), "operator_images"), "opr_" + code + ".png");
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                return;
            }
        }
        if (link != null && link.startsWith("http")) {
            com.bumptech.glide.Glide.with(context).load(link).into(imageView);
            return;
        }
        imageView.setImageDrawable(null);
        if (onMissing != null) {
            onMissing.invoke(String.valueOf(code));
        }
    }
}
