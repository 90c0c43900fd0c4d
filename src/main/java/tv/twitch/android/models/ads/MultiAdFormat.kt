/*
 * Maps string ids to ad formats and each format to an upper-case raw name, and says which formats
 * count as video, audio, interruptive or stream display.
 */
package tv.twitch.android.models.ads

enum class MultiAdFormat {
    StandardVideo,
    MultiplayerVideo,
    StandardAudio,
    Squeezeback,
    LeftThird,

    ;

    fun isVideoAd(): Boolean = this == StandardVideo
    fun isAudioAd(): Boolean = this == StandardAudio

    /**
     * Only StandardVideo qualifies, because this delegates to isVideoAd; MultiplayerVideo and the
     * other formats return false.
     */
    fun isSupportedInterruptiveAdFormat(): Boolean = isVideoAd()
    fun isSupportedStreamDisplayAdFormat(): Boolean = this == LeftThird

    companion object {
        fun fromId(id: String?): MultiAdFormat {
            // A null or unrecognized id, such as "7", falls back to StandardVideo rather than
            // failing.
            return when (id) {
                "0" -> StandardVideo
                "1" -> MultiplayerVideo
                "2" -> StandardAudio
                "3" -> Squeezeback
                "4" -> LeftThird
                else -> StandardVideo
            }
        }
    }

    val rawFormatValue: String
        get() {
            return when (this) {
                StandardVideo -> "STANDARD_VIDEO"
                MultiplayerVideo -> "MULTIPLAYER_VIDEO"
                StandardAudio -> "STANDARD_AUDIO"
                Squeezeback -> "SQUEEZEBACK"
                LeftThird -> "LEFT_THIRD"
            }
        }
}
