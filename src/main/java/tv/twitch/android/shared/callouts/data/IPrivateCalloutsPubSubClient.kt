/*
 * Contract that both the real and the debug private-callouts clients implement; each method
 * returns a stream of decoded events for one channel.
 */
package tv.twitch.android.shared.callouts.data

import io.reactivex.Flowable
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommunityMomentEventModel
import tv.twitch.android.shared.callouts.model.PrivateCalloutsPubSubEventModel

interface IPrivateCalloutsPubSubClient {
    fun subscribeToDART(channelId: String): Flowable<PrivateCalloutsPubSubEventModel>
    fun subscribeToMoments(channelId: String): Flowable<PrivateCalloutsCommunityMomentEventModel>
}
