package emoji;

/** androidx.emoji2 EmojiCompat.InitCallback under its shrunk name (onLoaded = onInitialized). */
public interface LoadCallback {
    void onLoaded();
}
