package documents

/**
 * Kind of an uploaded document. KYC uses ordinals 0 Aadhaar front, 1 Aadhaar back, 2 PAN, 5 shop,
 * 9 GST; AttachmentTypeWhenMappings needs 15 constants; UNKNOWN_n hold places the code never names.
 */
enum class AttachmentType {
    AADHAAR_FRONT, AADHAAR_BACK, PAN_CARD, UNKNOWN_3, UNKNOWN_4, SHOP, UNKNOWN_6, UNKNOWN_7, UNKNOWN_8, GST,
    UNKNOWN_10, UNKNOWN_11, UNKNOWN_12, UNKNOWN_13, OTHER
}
