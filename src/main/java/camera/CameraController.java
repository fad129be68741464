package camera;

import android.os.Handler;

/** zxing-android-embedded DecoderThread (not served): the lock, preview flag and result handler it reads. */
public class CameraController {
    public final Object lock = new Object();
    public boolean previewActive;
    public Handler handler;
}
