package g1;

import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/** androidx.emoji2 EmojiTextViewHelper under its shrunk name (the library class is final: held, not extended). */
public class g_2 {
    public final EmojiTextViewHelper helper;

    public g_2(TextView textView) {
        this.helper = new EmojiTextViewHelper(textView);
    }
}
