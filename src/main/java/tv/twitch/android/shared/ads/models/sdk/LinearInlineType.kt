package tv.twitch.android.shared.ads.models.sdk

class LinearInlineType {
    val trackingEvents: TrackingEvents = TrackingEvents()
    var videoClicks: VideoClicksInlineType = VideoClicksInlineType()
    val mediaFiles: MutableList<MediaFile> = mutableListOf()

    /**
     * In whole seconds; null until a Duration element was read.
     */
    var duration: Int? = null

    override fun toString() =
        "LinearInlineType{duration=$duration, mediaFiles=$mediaFiles, trackingEvents=$trackingEvents}"

    /**
     * Files sort by bitrate, highest first, so a picker can take the first one within its limit.
     */
    data class MediaFile(
        val value: String,
        val type: String,
        val bitrate: Int,
        val width: Int?,
        val height: Int?,
    ) : Comparable<MediaFile> {
        override fun compareTo(other: MediaFile) = other.bitrate.compareTo(bitrate)
    }
}
