package tv.twitch.android.shared.analytics

import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager

/**
 * Screen names of profile pages: the signed-in user's own profile or someone else's.
 */
class ProfileTrackerHelper @Inject constructor(
    private val accountManager: TwitchAccountManager
) {
    fun getScreenName(channelId: Int): String =
        if (accountManager.isLoggedIn && accountManager.userId == channelId) "profile_own" else "profile_other"

    companion object {
        /**
         * For callers built outside the graph: reads the same stored account.
         */
        fun create(): ProfileTrackerHelper = ProfileTrackerHelper(TwitchAccountManager())
    }
}
