/*
 * Holds one media file entry and classifies it as video or audio from its MIME type.
 */
package tv.twitch.android.shared.ads.models.vast

/* ktlint-disable max-line-length */
data class MediaFile(
    val mediaUrl: String?,
    val bitrate: Int?,
    val type: String?,
    var width: Int?,
    var height: Int?
) {

    /**
     * The whole type must match: the "video/" prefix is case-sensitive and the ending is not, so
     * "video/x-MATROSKA" matches.
     */
    fun isVideoAdMedia(): Boolean =
        type != null && "video/.*(?i)(mp4|3gpp|mp2t|webm|matroska)".toRegex().matches(type)

    fun isAudioAdMedia(): Boolean =
        type != null && "audio/.*(?i)(mp3)".toRegex().matches(type)

    companion object
}
/* ktlint-enable max-line-length */
