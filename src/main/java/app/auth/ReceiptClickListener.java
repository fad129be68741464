/*
 * Click handler whose kind picks the action. Kind 0 prints the fragment's current receipt bitmap.
 * Kind 1 launches a ReceiptBitmapTask of kind 1, and any other kind launches one of kind 0, both
 * on the fragment's coroutine scope. Every branch first checks that the bitmap exists and shows a
 * toast instead while it is still null.
 */
package app.auth;

import android.content.Context;
import android.graphics.Bitmap;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.receipt.ReceiptConfig;

public final class ReceiptClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ReceiptDialogFragment fragment1 = this.fragment;
                Bitmap bitmap1 = fragment1.receiptBitmap;
                if (bitmap1 == null) {
                    fragment1.showToast("Receipt not ready yet");
                    return;
                } else {
                    Context ctx2 = fragment1.requireContext();
                    androidx.print.PrintHelper job = new androidx.print.PrintHelper(ctx2);
                    // FIT scales the whole receipt onto the page without cropping.
                    job.setScaleMode(androidx.print.PrintHelper.SCALE_MODE_FIT);
                    ReceiptConfig config = fragment1.config;
                    // config acts as a late-initialised property: reading it before assignment
                    // throws UninitializedPropertyAccessException naming config.
                    if (config == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("config");
                        throw null;
                    }
                    // The job name uses the receipt number, e.g. number 42 gives Receipt_42.
                    String jobName = "Receipt_" + config.receiptNumber;
                    PrintManager pm = (PrintManager) ctx2
                            .getSystemService(Context.PRINT_SERVICE);
                    PrintAttributes.Builder attrsBuilder = new PrintAttributes.Builder();
                    attrsBuilder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);
                    if (bitmap1.getWidth() > bitmap1.getHeight()) {
                        attrsBuilder.setMediaSize(PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE);
                    } else {
                        attrsBuilder.setMediaSize(PrintAttributes.MediaSize.UNKNOWN_PORTRAIT);
                    }
                    // PrintHelper opens the system print flow for the bitmap under that job name.
                    job.printBitmap(jobName, bitmap1);
                }
                break;
            case 1:
                ReceiptDialogFragment fragment2 = this.fragment;
                Bitmap bitmap2 = fragment2.receiptBitmap;
                if (bitmap2 == null) {
                    fragment2.showToast("Receipt not ready yet");
                    return;
                } else {
                    // The null continuation is supplied by launch, which creates the running
                    // coroutine from this template through create.
                    ReceiptBitmapTask task = new ReceiptBitmapTask(fragment2, bitmap2, null, 1);
                    // DEFAULT start schedules the task right away. Its lifetime follows
                    // fragment.coroutineScope, so cancelling that scope cancels the task.
                    BuildersKt.launch(fragment2.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                }
                return;
            default:
                ReceiptDialogFragment fragment3 = this.fragment;
                Bitmap bitmap3 = fragment3.receiptBitmap;
                if (bitmap3 == null) {
                    fragment3.showToast("Receipt not ready yet");
                    return;
                } else {
                    // Same launch as above, but the task is built with kind 0.
                    ReceiptBitmapTask task = new ReceiptBitmapTask(fragment3, bitmap3, null, 0);
                    BuildersKt.launch(fragment3.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                }
        }
    }

    public final int kind;
    public final ReceiptDialogFragment fragment;

    public ReceiptClickListener(ReceiptDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
