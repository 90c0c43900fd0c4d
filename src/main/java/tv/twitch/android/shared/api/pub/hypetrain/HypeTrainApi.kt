/*
 * Declares one lookup that emits a HypeTrainResponse for a channel id and a page flag.
 */
package tv.twitch.android.shared.api.pub.hypetrain

import io.reactivex.Single

interface HypeTrainApi {
    fun getHypeTrain(channelId: String, isChannelPage: Boolean): Single<HypeTrainResponse>
}
