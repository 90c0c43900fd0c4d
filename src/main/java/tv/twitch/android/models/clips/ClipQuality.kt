package tv.twitch.android.models.clips

/**
 * The heights clips are encoded in, lowest first. toString gives the API's quality key ("480").
 */
enum class ClipQuality(val height: Int) {
    Quality160p(160),
    Quality360p(360),
    Quality480p(480),
    Quality720p(720),
    Quality1080p(1080);

    override fun toString(): String = height.toString()

    companion object {
        /**
         * Reads a quality key such as "720" (a trailing "p" is accepted); null when the string
         * names no known quality.
         */
        @JvmStatic
        fun fromString(quality: String?): ClipQuality? {
            val height = quality?.trim()?.removeSuffix("p")?.toIntOrNull() ?: return null
            return values().firstOrNull { it.height == height }
        }
    }
}
