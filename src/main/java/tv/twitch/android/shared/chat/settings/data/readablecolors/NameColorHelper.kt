package tv.twitch.android.shared.chat.settings.data.readablecolors

import android.graphics.Color
import javax.inject.Inject
import tv.twitch.android.util.ChatUserColorUtil
import tv.twitch.android.util.ColorUtil

/**
 * Retrieves a name color ready for use in being displayed in the UI.
 */
class NameColorHelper @Inject constructor(
    private val readableColors: ReadableColors,
    private val chatUserColorUtil: ChatUserColorUtil,
    private val colorUtil: ColorUtil
) {
    /**
     * If the user has not yet chosen a color, will return them a deterministic color based on their username. Else, if readable chat colors are on, will return them a readable color.
     */
    fun getAdjustedNameColorInt(
        nameColor: String?,
        username: String,
        isReadableChatColorsEnabled: Boolean
    ): Int {
        // A null color gets a color derived from the username, so the same name always maps to the
        // same color.
        return if (null == nameColor) {
            chatUserColorUtil.chatColorForUser(username = username)
        } else {
            // An unparsable color becomes Color.TRANSPARENT, and that value is still passed
            // through improveLegibility.
            if (isReadableChatColorsEnabled) {
                readableColors.improveLegibility(
                    colorUtil.safeParseColor(nameColor) ?: Color.TRANSPARENT
                )
            } else {
                colorUtil.safeParseColor(nameColor) ?: Color.TRANSPARENT
            }
        }
    }
}
