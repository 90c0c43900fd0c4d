package tv.twitch.android.app.broadcast.ingest

/**
 * Where a stream quality comes from: an ingest test's recommendation, or the default used when
 * no test result is at hand.
 */
enum class StreamQualitySource {
    RECOMMENDED,
    DEFAULT
}
