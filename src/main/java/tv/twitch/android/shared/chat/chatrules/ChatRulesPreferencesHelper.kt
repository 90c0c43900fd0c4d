package tv.twitch.android.shared.chat.chatrules

import android.content.SharedPreferences

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.user.TwitchAccountManager

class ChatRulesPreferencesHelper @Inject constructor(
        @Named("ChatRulesPrefs") private val sharedPreferences: SharedPreferences,
        private val accountManager: TwitchAccountManager
) {

    /**
     * Whether we should show the chat rules to the user.
     *
     * @param channelId ID of the channel on which to check
     */
    fun shouldShowChatRules(channelId: String): Boolean {
        // The key joins the user ID and the channel ID, so each account decides separately per
        // channel. A missing key reads as true, so the rules show until they are accepted.
        val preferenceName = "${accountManager.userId}$channelId"
        return sharedPreferences.getBoolean(preferenceName, true)
    }

    /**
     * After viewing the chat rules, we should no longer show the chat rules in the future.
     *
     * @param channelId ID of the channel in which the user has viewed and accepted the chat rules
     */
    fun setHasAcceptedChatRules(channelId: String, accepted: Boolean) {
        val preferenceName = "${accountManager.userId}$channelId"
        // The stored flag means "show rules", so it is the inverse of accepted. Accepting writes
        // false.
        sharedPreferences.edit().putBoolean(preferenceName, !accepted).apply()
    }
}
