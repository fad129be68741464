/*
 * STUB: the image cropper library's crop screen (com.canhub.cropper; its members here carry the shrunk names the app reads); the app only hands it the picked image.
 */
package com.canhub.cropper;

import android.app.Activity;
import android.net.Uri;

/** canhub Android-Image-Cropper's CropImageActivity (not served), only what ActionDispatcher's pick-result role touches: K = picked uri, M = crop view. */
public class CropImageActivity extends Activity {
    public Uri K;
    public CropImageView M;
}
