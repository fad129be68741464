package e8;

import android.media.SoundPool;

/** The app's notification sound pool: built by MyApp.onCreate, released by ParentActivity. */
public final class SoundPlayer {
    public static SoundPool soundPool;
}
