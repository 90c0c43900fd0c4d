/*
 * Declares emote lookups that return RxJava Singles, each emitting one result or an error. The
 * follower calls take an Int channel id, while the others take a String.
 */
package tv.twitch.android.shared.api.pub.emote

import io.reactivex.Single
import tv.twitch.android.models.emotes.ChannelPrefsEmotesModel
import tv.twitch.android.models.emotes.EmoteCardModelResponse
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.models.emotes.EmoteSet
import tv.twitch.android.util.Optional

interface EmoteApi {
    fun getEmoteSetsForUser(): Single<List<EmoteSet>>
    fun getFollowerEmotesForChannel(channelId: Int): Single<List<EmoteModel>>
    /**
     * Optional lets the Single emit a result even when there is no set, since a Single cannot emit
     * null.
     */
    fun getFollowerEmoteSetForChannel(channelId: Int): Single<Optional<EmoteSet.OwnerEmoteSet>>
    fun getAvailableEmoteSetsForChannel(channelId: String): Single<List<EmoteSet>>
    fun getUserSubscriptionEmotes(): Single<ChannelPrefsEmotesModel>
    fun getEmoteCardModelResponse(channelId: String): Single<EmoteCardModelResponse>
}
