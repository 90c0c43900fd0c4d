package tv.twitch.android.shared.chat.pinnedchatmessage.raids

import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.provider.chat.IRaidsAdsPolicy

/**
 * Remembers the channel the user was last carried to by a raid; no ad plays on that channel.
 */
@Singleton
class RaidsAdPolicy @Inject constructor() : IRaidsAdsPolicy {
    private var raidedChannelId: Int? = null

    fun setRaidedChannelId(channelId: Int) {
        raidedChannelId = channelId
    }

    override fun adPlaybackAllowed(channelId: Int): Boolean = channelId != raidedChannelId
}
