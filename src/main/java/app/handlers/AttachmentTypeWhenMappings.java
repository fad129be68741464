/*
 * Builds ordinal-to-case tables for the attachment type and API call type enums once, when the
 * class loads.
 */
package app.handlers;

import documents.AttachmentType;
import app.session.ApiCallType;

public abstract class AttachmentTypeWhenMappings {

    // Switch map over enum ordinals
    public static final int[] WhenMappings;

    static {
        int[] attachmentTypes = new int[AttachmentType.values().length];
        try {
            // Only ordinal 14 maps to case 1, and every other slot stays 0.
            attachmentTypes[14] = 1;
        } catch (NoSuchFieldError e) {}
        WhenMappings = attachmentTypes;
        int[] apiCallTypes = new int[ApiCallType.values().length];
        // Ordinals 6, 7 and 8 map to cases 1, 2 and 3, and the remaining slots stay 0.
        try {
            apiCallTypes[6] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            apiCallTypes[7] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            apiCallTypes[8] = 3;
        } catch (NoSuchFieldError e) {}
    }

}
