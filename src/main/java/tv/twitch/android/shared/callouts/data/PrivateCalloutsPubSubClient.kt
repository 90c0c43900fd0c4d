/*
 * Gets private-callout and community-moment events for a channel from the pubsub controller, or an
 * empty Flowable when no user is logged in. DART topics join the user id and the channel id with a
 * dot, so user 42 on channel 7 gives "42.7", while moment topics use the channel id alone.
 */
package tv.twitch.android.shared.callouts.data

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubResourceTopic
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommunityMomentEventModel
import tv.twitch.android.shared.callouts.model.PrivateCalloutsPubSubEventModel

class PrivateCalloutsPubSubClient @Inject constructor(
    private val pubSubController: PubSubController,
    private val twitchAccountManager: TwitchAccountManager
) : IPrivateCalloutsPubSubClient {
    override fun subscribeToDART(channelId: String): Flowable<PrivateCalloutsPubSubEventModel> {
        // defer reads the login state and the user id at each subscription, not when this method
        // runs.
        return Flowable.defer {
            if (twitchAccountManager.isLoggedIn) {
                pubSubController.subscribeToTopic(
                    PubSubResourceTopic(
                        PubSubTopic.PRIVATE_CALLOUTS,
                        "${twitchAccountManager.userId}.$channelId"
                    ),
                    PrivateCalloutsPubSubEventModel::class.java
                )
            } else Flowable.empty()
        }
    }

    override fun subscribeToMoments(channelId: String): Flowable<PrivateCalloutsCommunityMomentEventModel> {
        // Login is checked when this method is called, so a Flowable made while logged out stays
        // empty even after a later login.
        return if (twitchAccountManager.isLoggedIn) {
            pubSubController.subscribeToTopic(
                PubSubResourceTopic(
                    PubSubTopic.COMMUNITY_MOMENTS,
                    channelId
                ),
                PrivateCalloutsCommunityMomentEventModel::class.java
            )
        } else Flowable.empty()
    }
}
