package listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.nornenix.NPEditeProfile;

/** NPEditeProfile's "Pick Image From" choice: 0 Camera (thumbnail in the "data" extra), 1 Gallery. */
public final class DialogItemHandler implements DialogInterface.OnClickListener {
    public final NPEditeProfile activity;
    public final int kind;

    public DialogItemHandler(NPEditeProfile activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), activity.REQUEST_CAPTURE_IMAGE);
        } else {
            activity.openGallery();
        }
    }
}
