/*
 * Defines the chat visibility states with their tracking strings, and works out the current state
 * from a theatre view state's player mode and orientation.
 */
package tv.twitch.android.shared.chat

import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState

/**
 * Each constant carries the lowercase string that trackingString() returns.
 */
enum class ChatVisibilityStatus(private val mTrackingString: String) {
    VISIBLE("visible"),
    NOT_LOADED("not_loaded"),
    COLLAPSED("collapsed");

    interface ChatVisibilityProvider {
        val chatVisibilityStatus: ChatVisibilityStatus
    }

    fun trackingString(): String {
        return mTrackingString
    }
}

/**
 * In chat modes chat is VISIBLE in portrait or when landscape chat is shown, otherwise COLLAPSED;
 * for example, landscape VIDEO_AND_CHAT with chat hidden gives COLLAPSED.
 */
val TheatreViewState.chatVisibilityStatus: ChatVisibilityStatus
    get() = when (this.playerMode) {
        PlayerMode.VIDEO_AND_CHAT,
        PlayerMode.AUDIO_AND_CHAT,
        PlayerMode.CHAT_ONLY,
        PlayerMode.CHROMECAST -> {
            val isPortrait = this.isPortrait
            if (isPortrait) {
                ChatVisibilityStatus.VISIBLE
            } else if (this.chatViewModel.isLandscapeChatVisible) {
                ChatVisibilityStatus.VISIBLE
            } else {
                ChatVisibilityStatus.COLLAPSED
            }
        }
        // Picture-in-picture gives NOT_LOADED, while every minimized mode gives COLLAPSED.
        PlayerMode.PICTURE_IN_PICTURE -> ChatVisibilityStatus.NOT_LOADED
        PlayerMode.MINIMIZED_AUDIO_ONLY,
        PlayerMode.MINIMIZED,
        PlayerMode.MINIMIZED_CHAT_ONLY -> ChatVisibilityStatus.COLLAPSED
    }
