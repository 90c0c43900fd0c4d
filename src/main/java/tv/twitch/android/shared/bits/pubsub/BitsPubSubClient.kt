/*
 * Exposes the signed-in user's bits balance changes as a stream. It subscribes to that user's
 * pubsub topic and keeps only responses that are balance update events. It then unwraps each event
 * to its update payload.
 */
package tv.twitch.android.shared.bits.pubsub

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.core.user.TwitchAccountManager

/* Entry point for bits pubsub updates */
class BitsPubSubClient @Inject constructor(
    private val pubSubController: PubSubController,
    private val twitchAccountManager: TwitchAccountManager
) {
    fun bitsBalanceUpdates(): Flowable<BitsBalanceUpdate> {
        // The user id is read once, when this method runs, not again on each subscription.
        return pubSubController.subscribeToTopic(PubSubTopic.USER_BITS_UPDATES.forId(twitchAccountManager.getUserId()), BitsUserBalanceUpdateResponse::class.java)
            .ofType(BitsUserBalanceUpdateResponse.BitsBalanceUpdateEvent::class.java)
            .map {
                it.bitsBalanceUpdate
            }
    }
}
