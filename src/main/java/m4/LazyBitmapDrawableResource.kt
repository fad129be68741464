package m4

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.load.engine.Resource

/** Glide LazyBitmapDrawableResource (its constructor is private there; obtain makes it). */
fun LazyBitmapDrawableResource(resources: Resources, bitmap: Resource<Bitmap>): Resource<BitmapDrawable>? =
    com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource.obtain(resources, bitmap)
