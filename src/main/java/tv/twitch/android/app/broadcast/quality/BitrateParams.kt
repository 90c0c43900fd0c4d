package tv.twitch.android.app.broadcast.quality

/**
 * The video bitrates (kbps) a broadcast starts at and may adapt between.
 */
data class BitrateParams(
    val initialKbps: Int,
    val minKbps: Int,
    val maxKbps: Int
)
