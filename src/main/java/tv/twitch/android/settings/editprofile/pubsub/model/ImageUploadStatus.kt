/*
 * Maps status strings from upload events to enum constants by exact, case-sensitive match on
 * value.
 */
package tv.twitch.android.settings.editprofile.pubsub.model

enum class ImageUploadStatus(val value: String) {
    Success("SUCCESS"),
    ImageValidationFailed("IS_IMAGE_VALIDATION_FAILED"),
    ImageFormatFailed("IMAGE_FORMAT_VALIDATION_FAILED"),
    FileSizeValidationFailed("FILE_SIZE_VALIDATION_FAILED"),
    BackEndFailure("BACKEND_FAILURE"),
    Unknown("Unknown");

    companion object {
        /**
         * Scans every constant in turn; any unmatched string, for example lowercase success, falls
         * back to Unknown instead of throwing.
         */
        fun fromStr(str: String): ImageUploadStatus {
            for (imageStatus in ImageUploadStatus.values()) {
                if (imageStatus.value == str) {
                    return imageStatus
                }
            }
            return Unknown
        }
    }
}
