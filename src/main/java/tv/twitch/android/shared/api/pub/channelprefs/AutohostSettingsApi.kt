package tv.twitch.android.shared.api.pub.channelprefs

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The channel's autohost list and priority. The list-changing calls emit the list as the server
 * stored it.
 */
interface AutohostSettingsApi {
    fun getAutohostList(): Single<List<AutohostChannelModel>>

    fun setAutohostChannels(channelId: String, channelIds: List<String>): Observable<List<AutohostChannelModel>>

    fun addAutohostChannels(channelId: String, channelIds: List<String>): Single<List<AutohostChannelModel>>

    fun removeAutohostChannels(channelId: String, channelIds: List<String>): Single<List<AutohostChannelModel>>

    fun getHostRecommendations(): Single<List<AutohostChannelModel>>

    fun searchUsersToHost(query: String): Single<List<AutohostChannelModel>>

    fun getAutohostPriority(): Single<AutohostPriority>

    fun setAutohostPriority(channelId: String, priority: AutohostPriority): Single<AutohostPriority>

    fun getAutohostSettings(): Single<AutohostSettingsModel>

    /**
     * Changes only the switches given (null leaves one as it is); emits the settings as stored.
     */
    fun updateAutohostSettings(
        channelId: String,
        isAutohostingEnabled: Boolean? = null,
        isTeamAutohostingEnabled: Boolean? = null,
        isPrerecordedAutohostingEnabled: Boolean? = null
    ): Single<AutohostSettingsModel>
}
