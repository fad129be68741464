package app.scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import attachments.AttachmentListener;
import documents.Attachment;
import documents.AttachmentType;

/**
 * Document picker of the KYC and top-up request screens (despite the name, not a view binding). scan(type) opens
 * the image picker; the picked image comes back to the listener as an Attachment of that type whose content is the
 * Base64 JPEG that the requests send (value, the document's number, stays empty for the user to type).
 */
public final class CustomerDialogBinding {
    private final ComponentActivity activity;
    private final AttachmentListener listener;
    private final ActivityResultLauncher<String> picker;
    private AttachmentType pending;

    public CustomerDialogBinding(ComponentActivity activity, AttachmentListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.picker = activity.registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);
    }

    public void scan(AttachmentType type) {
        pending = type;
        picker.launch("image/*");
    }

    private void onPicked(Uri uri) {
        AttachmentType type = pending;
        if (uri == null) return;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("not an image");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            Attachment attachment = new Attachment(null, bitmap);
            attachment.content = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            attachment.type = type;
            attachment.mimeType = "image/jpeg";
            listener.onResult(attachment);
        } catch (Exception e) {
            listener.onErrorMessage("Could not read the document: " + e.getMessage(), type);
        }
    }
}
