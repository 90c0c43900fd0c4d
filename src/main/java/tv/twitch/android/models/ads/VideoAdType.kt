package tv.twitch.android.models.ads

/**
 * Where a video ad comes from: requested by the client, or stitched into the stream.
 */
enum class VideoAdType {
    Client,
    SureStream
}
