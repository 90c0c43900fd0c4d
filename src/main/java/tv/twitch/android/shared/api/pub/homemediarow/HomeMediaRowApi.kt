/*
 * Declares one parameterless call that emits a ChannelRecsResponseModel through a Single.
 */
package tv.twitch.android.shared.api.pub.homemediarow

import io.reactivex.Single

interface HomeMediaRowApi {
    fun getChannelRecommendations(): Single<ChannelRecsResponseModel>
}
