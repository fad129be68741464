package d7;

/** Attachment OCR request (k = its AttachmentListener, n = its AttachmentType); ActionDispatcher reports a failed text recognition to it. */
public final class l_2 {
    public Object k, n;
}
