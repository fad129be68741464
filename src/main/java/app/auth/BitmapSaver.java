/*
 * Coroutine body that writes a receipt bitmap out as a full-quality PNG and reports the outcome as
 * a value instead of throwing. Kind 0 saves into a shared Pictures/Receipts folder and yields a
 * Boolean. It uses MediaStore on API 29 and up and a direct file below that. Any other kind writes
 * into the app cache and yields a FileProvider content Uri, or null. invoke builds a fresh
 * instance through create and runs invokeSuspend once with Unit.
 */
package app.auth;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class BitmapSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Both branches do the same thing: cast the scope and continuation, create a new instance, and
     * run its body with Unit as the resume value.
     */
    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        switch (kind) {
            case 0:
                Object obj2 = ((BitmapSaver) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return obj2;
            default:
                return ((BitmapSaver) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Copies fragment and bitmap into a new instance bound to the given continuation. Kind 0 stays
     * 0 and every other kind becomes 1, so the copy always takes one of the two invokeSuspend
     * branches.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        switch (kind) {
            case 0:
                BitmapSaver saver = new BitmapSaver(this.fragment, this.bitmap, continuation, 0);
                return saver;
            default:
                return new BitmapSaver(this.fragment, this.bitmap, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                ReceiptDialogFragment fragment = this.fragment;
                // Rethrows if the coroutine was resumed with a failure; with the Unit passed by
                // invoke it returns normally.
                ResultKt.throwOnFailure(result);

                Bitmap bitmap = this.bitmap;

                Object saveResult;
                // RELATIVE_PATH and scoped MediaStore inserts need API 29, so older devices write
                // the public Pictures directory directly.
                if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        ContentValues values = new ContentValues();
                        // The name comes from the millisecond clock, e.g. 12345 gives
                        // Receipt_12345.png.
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, "Receipt_" + System.currentTimeMillis() + ".png");
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Receipts");

                        ContentResolver resolver = fragment.requireContext().getContentResolver();
                        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        // A null from insert or openOutputStream becomes an exception here, which
                        // the outer catch reports as a failed save.
                        Intrinsics.checkNotNull(uri);
                        OutputStream os = resolver.openOutputStream(uri);
                        Intrinsics.checkNotNull(os);
                        // If compress throws, closeFinally closes the stream while keeping the
                        // original error, which is rethrown to the outer catch. On normal
                        // completion the stream is closed explicitly below.
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                        } catch (Throwable innerError) {
                            try {
                                throw innerError;
                            } finally {
                                CloseableKt.closeFinally(os, innerError);
                            }
                        }
                        os.close();
                        saveResult = Boolean.TRUE;
                    } catch (Throwable saveThrowable) {
                        // Any throwable, including one from requireContext, becomes a Result
                        // failure rather than escaping the coroutine.
                        saveResult = ResultKt.createFailure(saveThrowable);
                    }
                } else {
                    try {
                        File targetDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Receipts");
                        // The mkdirs result is ignored. If the folder cannot be made, the
                        // FileOutputStream below throws and the save is reported as failed.
                        targetDir.mkdirs();
                        File outFile = new File(targetDir, "Receipt_" + System.currentTimeMillis() + ".png");
                        FileOutputStream fos = new FileOutputStream(outFile);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        } catch (Throwable innerError) {
                            try {
                                throw innerError;
                            } finally {
                                CloseableKt.closeFinally(fos, innerError);
                            }
                        }
                        fos.close();
                        saveResult = Boolean.TRUE;
                    } catch (Throwable saveThrowable) {
                        saveResult = ResultKt.createFailure(saveThrowable);
                    }
                }

                // Any failure while saving is reported as false
                Boolean outcome = (Boolean) (saveResult instanceof Result.Failure ? Boolean.FALSE : saveResult);
                return outcome;
            }
            // Other kinds write to the app's private cache directory and hand out a content Uri
            // for that file.
            default: {
                ResultKt.throwOnFailure(result);

                ReceiptDialogFragment fragment = this.fragment;
                Bitmap bitmap = this.bitmap;
                Object outputUri;
                try {
                    File cacheDir = new File(fragment.requireContext().getCacheDir(), "receipts");
                    cacheDir.mkdirs();
                    // The lower-case receipt_ prefix goes inside cache/receipts, and the timestamp
                    // keeps successive files apart.
                    File outFile = new File(cacheDir, "receipt_" + System.currentTimeMillis() + ".png");
                    FileOutputStream fos = new FileOutputStream(outFile);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    } catch (Throwable innerError) {
                        try {
                            throw innerError;
                        } finally {
                            CloseableKt.closeFinally(fos, innerError);
                        }
                    }
                    fos.close();
                    // The authority is the package name plus .provider, e.g. package a.b gives
                    // a.b.provider. getUriForFile throws if no matching provider covers this path,
                    // and the catch turns that into a null result.
                    outputUri = FileProvider.getUriForFile(
                            fragment.requireContext(),
                            fragment.requireContext().getPackageName() + ".provider",
                            outFile
                    );
                } catch (Throwable th) {
                    outputUri = ResultKt.createFailure(th);
                }
                // Any failure while sharing yields no uri
                return (Uri) (outputUri instanceof Result.Failure ? null : outputUri);
            }
        }
    }

    /**
     * 0 selects the gallery save and any other value the cache-and-Uri path.
     */
    public final int kind;
    public final ReceiptDialogFragment fragment;
    public final Bitmap bitmap;

    /**
     * Arity 2 matches the scope and continuation arguments of invoke.
     */
    public BitmapSaver(ReceiptDialogFragment fragment, Bitmap bitmap, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = fragment;
        this.bitmap = bitmap;
    }
}
