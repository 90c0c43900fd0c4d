/*
 * Supplies prediction data for a channel and its signed-in user by combining one-off API fetches
 * with pubsub updates. It also wraps the API calls for placing predictions, terms-of-service
 * status and region restrictions. The two live methods fetch an initial list and turn it into a
 * map. They then fold each pubsub message into a fresh copy of that map, so subscribers receive
 * the whole current state each time. Terms-of-service acceptance is remembered on the account
 * manager, and region restriction lookups are held in a small LRU cache keyed by event id.
 */
package tv.twitch.android.shared.community.points.data

import android.util.LruCache
import io.reactivex.Flowable
import io.reactivex.Single
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.community.points.api.PredictionEventPubSubResponse
import tv.twitch.android.shared.community.points.api.PredictionPubSubResponse
import tv.twitch.android.shared.community.points.pub.CommunityPointsApi
import tv.twitch.android.shared.community.points.pub.models.Prediction
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionEventRegionRestriction
import tv.twitch.android.shared.community.points.pub.models.PredictionTOSUpdateResponse
import tv.twitch.android.shared.community.points.pub.models.UserPrediction
import tv.twitch.android.shared.community.points.pub.models.UserPredictionResult
import tv.twitch.android.util.LRUCacheFactory
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.onSuccessCache
import javax.inject.Inject

class PredictionsProvider @Inject constructor(
    private val communityPointsApi: CommunityPointsApi,
    private val pubSubController: PubSubController,
    private val twitchAccountManager: TwitchAccountManager,
    lruCacheFactory: LRUCacheFactory
) : IPredictionsProvider {

    /**
     * Stores the Single for each event id rather than its result, so repeat lookups for an id
     * still in the cache get the same Single object back; the factory is given 3 as its size.
     */
    private val predictionEventRegionRestriction: LruCache<String, Single<PredictionEventRegionRestriction>> =
        lruCacheFactory.createLRUCache(3)

    override fun getChannelPredictionEvents(channelId: Int): Flowable<Map<String, PredictionEvent>> {
        // A failed fetch becomes an empty list, so the stream still starts and is then filled only
        // by pubsub updates. scan emits the seed map first, then one map per update; duplicate ids
        // in the fetched list keep the last one.
        return getPredictionEvents(channelId).onErrorReturn { emptyList() }.mainThread()
            .flatMapPublisher { initialPredictionEvents ->
                // Start from the fetched events keyed by id, then apply each pubsub update on top
                getPredictionPubSubEvents(channelId).scan(
                    initialPredictionEvents.associateBy { it.id },
                    { currentPredictionEvents, predictionEventUpdate ->
                        currentPredictionEvents.toMutableMap().also { currentPredictionEvents ->
                            val updatedPredictionEvent = predictionEventUpdate.container.event
                            // Copying before the write leaves maps already emitted unchanged. An
                            // update for a known id replaces that entry and a new id adds one:
                            // with A and B seeded, an update to B gives {A, B'}, then a new C
                            // gives {A, B', C}.
                            currentPredictionEvents[updatedPredictionEvent.id] = updatedPredictionEvent
                        }
                    }
                )
            }
    }

    override fun getUserPredictionsForChannel(channelId: Int): Flowable<Map<String, Prediction>> {
        // Follows the same pattern as channel events but is keyed by eventId, so each event keeps
        // only its latest prediction. The channel id goes to the API as a string, while the pubsub
        // topic belongs to the user, not the channel.
        return getUserPrediction(channelId.toString()).onErrorReturn { emptyList() }.mainThread().flatMapPublisher { initialUserPredictions ->
            // Start from the fetched predictions keyed by event id, then apply each pubsub update on top
            getUserPredictionsPubSubEvents().scan(
                initialUserPredictions.associateBy { it.eventId },
                { currentUserPredictions, UserPredictionUpdate ->
                    currentUserPredictions.toMutableMap().also { currentUserPredictions ->
                        val updatedUserPrediction = UserPredictionUpdate.container.prediction
                        currentUserPredictions[updatedUserPrediction.eventId] = updatedUserPrediction
                    }
                }
            )
        }
    }

    override fun makePrediction(userPrediction: UserPrediction): Single<UserPredictionResult> {
        return communityPointsApi.makePrediction(userPrediction)
    }

    override fun fetchPredictionsTOS(): Single<Boolean> {
        // A stored acceptance skips the network call entirely.
        return if(twitchAccountManager.hasAcceptedPredictionsTermsOfService){
            Single.just(true)
        } else {
            communityPointsApi.fetchPredictionsTOS(twitchAccountManager.userId.toString()).doOnSuccess { hasAcceptedTOS ->
                if(hasAcceptedTOS) {
                    // Only a true answer is stored; false is not, so the API is asked again on the
                    // next call.
                    twitchAccountManager.hasAcceptedPredictionsTermsOfService = true
                }
            }
        }
    }

    override fun updatePredictionTOS(accepted: Boolean): Single<PredictionTOSUpdateResponse> {
        return communityPointsApi.updatePredictionTOS(accepted).doOnSuccess { response ->
            if(accepted && response == PredictionTOSUpdateResponse.SUCCESS) {
                twitchAccountManager.hasAcceptedPredictionsTermsOfService = true
            }
        }
    }

    override fun getPredictionEventRestriction(predictionEventId: String): Single<PredictionEventRegionRestriction> {
        // On a miss the API call is built, passed through onSuccessCache and put in the cache
        // before anyone subscribes; nothing is written on a hit.
        return predictionEventRegionRestriction[predictionEventId] ?: communityPointsApi
            .getPredictionEventRestriction(predictionEventId)
            .onSuccessCache()
            .also {
                predictionEventRegionRestriction.put(predictionEventId, it)
            }
    }

    private fun getPredictionEvents(channelId: Int): Single<List<PredictionEvent>> {
        return communityPointsApi.getChannelPredictionEvents(channelId)
    }

    private fun getPredictionPubSubEvents(channelId: Int): Flowable<PredictionEventPubSubResponse> {
        return pubSubController.subscribeToTopic(
            PubSubTopic.CHANNEL_PREDICTIONS.forId(channelId),
            PredictionEventPubSubResponse::class.java
        )
    }

    private fun getUserPrediction(channelId: String): Single<List<Prediction>> {
        return communityPointsApi.getUserPredictionsForChannel(channelId)
    }

    private fun getUserPredictionsPubSubEvents(): Flowable<PredictionPubSubResponse> {
        // The topic uses the account's userId as read when this method is called.
        return pubSubController.subscribeToTopic(
            PubSubTopic.USER_PREDICTIONS.forId(twitchAccountManager.userId),
            PredictionPubSubResponse::class.java
        )
    }

    companion object {}
}
