package attachments;

import documents.Attachment;
import documents.AttachmentType;

/** Result of picking a document or image: an error text, or the picked attachment. */
public interface AttachmentListener {
    void onErrorMessage(String message, AttachmentType type);

    void onResult(Attachment result);
}
