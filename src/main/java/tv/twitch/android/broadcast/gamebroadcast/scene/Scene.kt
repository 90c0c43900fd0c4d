package tv.twitch.android.broadcast.gamebroadcast.scene

import androidx.annotation.StringRes

import tv.twitch.android.core.strings.R

/**
 * Scenes that can be drawn underneath the current game screen.
 */
enum class Scene(
    @StringRes val titleResId: Int,
    val trackingName: String
) {
    /**
     * Declaration order fixes ordinal and values() order. Only GAMING stops the animated
     * background.
     */
    BRB(R.string.brb_state_title, "brb"),
    GAMING(R.string.game_state_title, "game"),
    CHATTING(R.string.chatting_state_title, "just_chatting")
}
