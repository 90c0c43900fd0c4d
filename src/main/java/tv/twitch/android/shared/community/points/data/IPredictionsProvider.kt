/*
 * Declares the predictions data operations: one-shot Single calls for a region restriction, the
 * terms of service status and its update, and placing a prediction, plus Flowable streams of a
 * channel's prediction events and the user's predictions in that channel.
 */
package tv.twitch.android.shared.community.points.data

import io.reactivex.Flowable
import io.reactivex.Single
import tv.twitch.android.shared.community.points.pub.models.Prediction
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionEventRegionRestriction
import tv.twitch.android.shared.community.points.pub.models.PredictionTOSUpdateResponse
import tv.twitch.android.shared.community.points.pub.models.UserPrediction
import tv.twitch.android.shared.community.points.pub.models.UserPredictionResult

interface IPredictionsProvider {

    fun getPredictionEventRestriction(eventId: String): Single<PredictionEventRegionRestriction>
    fun fetchPredictionsTOS(): Single<Boolean>
    fun updatePredictionTOS(agreed: Boolean): Single<PredictionTOSUpdateResponse>
    /**
     * Both channel streams emit maps keyed by String rather than single items.
     */
    fun getChannelPredictionEvents(channelId: Int): Flowable<Map<String, PredictionEvent>>
    fun getUserPredictionsForChannel(channelId: Int): Flowable<Map<String, Prediction>>
    fun makePrediction(prediction: UserPrediction): Single<UserPredictionResult>

}
