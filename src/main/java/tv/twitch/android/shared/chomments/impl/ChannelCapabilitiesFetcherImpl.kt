package tv.twitch.android.shared.chomments.impl

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Singleton

import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.shared.chomments.pub.BanUserFromChannelListener
import tv.twitch.android.shared.chomments.pub.BanUserFromChatRoomResponse
import tv.twitch.android.shared.chomments.pub.ChannelCapabilitiesApi
import tv.twitch.android.shared.chomments.pub.ChannelCapabilitiesFetcher
import tv.twitch.android.util.FixedSizeHashMap
import tv.twitch.android.util.async

@Singleton
class ChannelCapabilitiesFetcherImpl @Inject constructor(private val channelCapabilitiesApi: ChannelCapabilitiesApi) :
    ChannelCapabilitiesFetcher {

    /**
     * Once disposed, any later add() disposes the new subscription at once, so refreshes stop.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * cache values by channel id for 50 channels
     */
    private val canModerateChannelByChannelIdMap = FixedSizeHashMap<Int, Boolean>(50)

    fun dispose() {
        compositeDisposable.dispose()
    }

    companion object {
        private const val NOT_CAPABLE = false
    }

    /**
     * Reads only the cache. Until refreshCapabilitiesForChannel has completed for this id, the
     * answer is NOT_CAPABLE.
     */
    override fun canModerateChannel(channel: ChannelModel?): Boolean {
        // If we don't know if the user can ban others, we assume they cannot
        return canModerateChannelByChannelIdMap[channel?.id] ?: NOT_CAPABLE
    }

    /**
     * Only a successful fetch writes the cache. A failure leaves no entry, so the next call
     * retries. Calls made before the first result arrives each start their own request.
     */
    fun refreshCapabilitiesForChannel(channel: ChannelModel?) {
        // We don't need to update if there is no channel or
        // the entry already exists in the cache
        if (channel != null && !canModerateChannelByChannelIdMap.containsKey(channel.id)) {
            compositeDisposable.add(channelCapabilitiesApi.getCanModerate(channel.id)
                .async()
                .subscribe({ canModerate: Boolean ->
                    canModerateChannelByChannelIdMap[channel.id] = canModerate
                }) {
                    // If the query failed, we have no answer. Assume NOT_CAPABLE
                    // for now
                })
        }
    }

    /**
     * Goes straight to the API and neither reads nor updates the moderation cache.
     */
    override fun banUserFromChannel(channelId: Int, userLogin: String, banUserListener: BanUserFromChannelListener) {
        channelCapabilitiesApi.banUserFromChannel(channelId, userLogin, createBanUserCallback(banUserListener))
    }

    private fun createBanUserCallback(listener: BanUserFromChannelListener): GraphQlCallback<BanUserFromChatRoomResponse> =
        BanUserCallback(listener)
}
