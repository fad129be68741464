/*
 * STUB: the image cropper library's crop view (com.canhub.cropper); the app only hands it the picked image.
 */
package com.canhub.cropper;

import android.net.Uri;

/** canhub Android-Image-Cropper's CropImageView (not served): setImageUriAsync keeps the uri to crop. */
public class CropImageView {
    public Uri imageUri;

    public void setImageUriAsync(Uri uri) {
        this.imageUri = uri;
    }
}
