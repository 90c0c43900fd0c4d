/*
 * Describes a change to stream settings as one of four cases, and maps each case to a PlayerMode.
 */
package tv.twitch.android.models

import tv.twitch.android.models.player.PlayerMode

sealed class StreamSettingsUpdate(open val selectedQuality: String?) {

    /**
     * The when has no else branch because the sealed class makes it exhaustive. Adding a subclass
     * will not compile until it is mapped here.
     */
    val playerMode: PlayerMode
        get() = when (this) {
            is AudioOnly -> PlayerMode.AUDIO_AND_CHAT
            is ChatOnly -> PlayerMode.CHAT_ONLY
            is Video -> PlayerMode.VIDEO_AND_CHAT
            is Chromecast -> PlayerMode.CHROMECAST
        }

    /**
     * audioOnlyName is passed up as selectedQuality, so reading selectedQuality on AudioOnly
     * yields that name.
     */
    data class AudioOnly(val audioOnlyName: String?) : StreamSettingsUpdate(audioOnlyName)

    data class Video(override val selectedQuality: String?) : StreamSettingsUpdate(selectedQuality)

    data class Chromecast(override val selectedQuality: String?) : StreamSettingsUpdate(selectedQuality)

    object ChatOnly : StreamSettingsUpdate(null)
}
