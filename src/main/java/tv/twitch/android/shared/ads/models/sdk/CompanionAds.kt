/*
 * Models an audio ad's companion image with its click and tracking URLs and pixel size. The nested
 * enum maps image MIME types, and sizeComparator ranks candidate images.
 */
package tv.twitch.android.shared.ads.models.sdk

/**
 * The one companion (a static image) an audio ad shows while it plays.
 */
data class CompanionAds(
    val clickTracking: String,
    val clickThroughUrl: String,
    val trackingEvents: TrackingEvents,
    val resourceUrl: String,
    val height: Int,
    val width: Int,
) {
    enum class ImageResourceCreativeType(val mimeType: String) {
        JPEG("image/jpeg"),
        JPG("image/jpg"),
        PNG("image/png"),
        GIF("image/gif");

        companion object {
            /**
             * Trims the text and ignores case, so " IMAGE/PNG " gives PNG; a type not listed gives
             * null.
             */
            fun getCreativeTypeFromString(creativeType: String): ImageResourceCreativeType? =
                values().firstOrNull { it.mimeType.equals(creativeType.trim(), ignoreCase = true) }
        }
    }

    /**
     * The area is multiplied as a Long, so a large width times height cannot overflow Int.
     */
    companion object {
        /**
         * Largest image first.
         */
        val sizeComparator: Comparator<CompanionAds> =
            compareByDescending<CompanionAds> { it.width.toLong() * it.height }
    }
}
