/*
 * Simulates the predictions backend for debugging by implementing IPredictionsProvider with
 * in-memory state and local event dispatchers instead of network calls. startPredictionEvent moves
 * one fake event through active, locked and resolved stages on timers and pushes each stage to
 * channel subscribers. While the event is active, makePrediction and makeOtherUserPrediction add
 * points to the matching outcome field and republish the event with the new totals.
 * currentPredictionEvent is the shared state that decides whether predictions are accepted.
 * Resolving the event resets every outcome and clears the user's predictions for the next run.
 */
package tv.twitch.android.shared.community.points.data

import dagger.Lazy

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.community.points.api.PredictionContainer
import tv.twitch.android.shared.community.points.api.PredictionEventContainer
import tv.twitch.android.shared.community.points.api.PredictionEventPubSubResponse
import tv.twitch.android.shared.community.points.api.PredictionPubSubResponse
import tv.twitch.android.shared.community.points.pub.models.Badge
import tv.twitch.android.shared.community.points.pub.models.Prediction
import tv.twitch.android.shared.community.points.pub.models.PredictionColor
import tv.twitch.android.shared.community.points.pub.models.PredictionCreator
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionEventRegionRestriction
import tv.twitch.android.shared.community.points.pub.models.PredictionOutcome
import tv.twitch.android.shared.community.points.pub.models.PredictionStatus
import tv.twitch.android.shared.community.points.pub.models.PredictionTOSUpdateResponse
import tv.twitch.android.shared.community.points.pub.models.UserPrediction
import tv.twitch.android.shared.community.points.pub.models.UserPredictionResult
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.async
import tv.twitch.android.util.plusAssign
import tv.twitch.android.util.safeSubscribe

class PredictionsDebugProvider @Inject constructor(
    private val twitchAccountManager: TwitchAccountManager,
    private val toastUtil: Lazy<ToastUtil>
) : IPredictionsProvider {

    /**
     * Fixed outcome ids let addPredictionToOutcome route a prediction to its outcome field by
     * matching outcomeId, and they stay the same across events because the fields are rebuilt with
     * the same ids.
     */
    companion object {
        private const val OUTCOME_1_ID = "firstOutcomeID"
        private const val OUTCOME_2_ID = "secondOutcomeID"
        private const val OUTCOME_3_ID = "thirdOutcomeID"
        private const val OUTCOME_4_ID = "fourthOutcomeID"
        private const val OUTCOME_5_ID = "fifthOutcomeID"
        private const val OUTCOME_6_ID = "sixthOutcomeID"
    }

    private val disposables = CompositeDisposable()
    /**
     * Holds the latest pushed version of the running event. It is null when no event is running,
     * and canMakePrediction reads its status to decide whether predictions are accepted.
     */
    private var currentPredictionEvent: PredictionEvent? = null
    private val mockChannelPredictionPubSubEvents = EventDispatcher<PredictionEventPubSubResponse>()
    private val mockUserPredictionPubSubEvents = EventDispatcher<PredictionPubSubResponse>()
    private val mockPredictionTOSState = StateObserver<Boolean>()

    /**
     * Running totals for each outcome. They are replaced by copies on every prediction and rebuilt
     * with zero totals when an event resolves.
     */
    private var firstOutcome = createBaseOutcome(PredictionColor.BLUE, OUTCOME_1_ID, "Yes")
    private var secondOutcome = createBaseOutcome(PredictionColor.PINK, OUTCOME_2_ID, "No")
    private var thirdOutcome = createBaseOutcome(PredictionColor.BLUE, OUTCOME_3_ID, "Option 3")
    private var fourthOutcome = createBaseOutcome(PredictionColor.BLUE, OUTCOME_4_ID, "Option 4")
    private var fifthOutcome = createBaseOutcome(PredictionColor.BLUE, OUTCOME_5_ID, "Option 5")
    private var sixthOutcome = createBaseOutcome(PredictionColor.BLUE, OUTCOME_6_ID, "Option 6")

    /**
     * Only the current user's predictions from makePrediction are kept here; other users'
     * predictions change outcome totals only.
     */
    private val userPredictions = mutableListOf<Prediction>()

    init {
        // The terms of service start out accepted; startWithRejectedTOS can later push false.
        mockPredictionTOSState.pushState(true)
    }

    /**
     * channelId is ignored. Subscribers first get an empty map, then one single-entry map keyed by
     * event id for each pushed created or updated event.
     */
    override fun getChannelPredictionEvents(channelId: Int): Flowable<Map<String, PredictionEvent>> {
        return mockChannelPredictionPubSubEvents.eventObserver()
            .map { response ->
                mapOf(response.container.event.id to response.container.event)
            }.startWith(emptyMap())
    }

    /**
     * The startWith map is built when this method is called, so it is a snapshot of
     * userPredictions at that moment. associateBy keeps the last prediction per eventId.
     */
    override fun getUserPredictionsForChannel(channelId: Int): Flowable<Map<String, Prediction>> {
        return mockUserPredictionPubSubEvents.eventObserver()
            .map { response ->
                mapOf(response.container.prediction.eventId to response.container.prediction)
            }.startWith(userPredictions.associateBy { it.eventId })
    }

    override fun makePrediction(userPrediction: UserPrediction): Single<UserPredictionResult> {
        // The body runs on each subscription. A prediction object is always built, but it is only
        // stored and published when an event is active.
        return Single.fromCallable {
            val newPrediction = Prediction(
                id = UUID.randomUUID().toString(),
                points = userPrediction.points,
                placedAt = Calendar.getInstance().time,
                result = null,
                userId = twitchAccountManager.userId.toString(),
                userDisplayName = twitchAccountManager.displayName ?: "testNameWhosThis?",
                channelId = "123",
                outcomeId = userPrediction.outcomeId,
                eventId = userPrediction.eventId)

            // Order matters: the outcome totals must be updated before the event is republished,
            // or the channel update would carry the old totals.
            if (canMakePrediction()) {
                userPredictions.add(newPrediction)
                addPredictionToOutcome(newPrediction)
                updatePubSubWithNewPredictionOutcomes()
                mockUserPredictionPubSubEvents.pushEvent(
                    PredictionPubSubResponse.PredictionMade(
                        PredictionContainer(newPrediction)))
            }
            // Success is returned with the built prediction whether or not it was recorded.
            UserPredictionResult.Success(newPrediction, "transactionId")

        }
    }

    override fun fetchPredictionsTOS(): Single<Boolean> {
        // Completes with the first value the TOS state observer emits, reflecting the initial push
        // or a later one from updatePredictionTOS or startWithRejectedTOS.
        return mockPredictionTOSState.stateObserver().firstOrError()
    }

    override fun updatePredictionTOS(accepted: Boolean): Single<PredictionTOSUpdateResponse> {
        return Single.fromCallable {
            mockPredictionTOSState.pushState(accepted)
            PredictionTOSUpdateResponse.SUCCESS
        }
    }

    override fun getPredictionEventRestriction(predictionEventId: String): Single<PredictionEventRegionRestriction> {
        return Single.just(PredictionEventRegionRestriction.NOT_BLOCKED)
    }

    fun startWithRejectedTOS() {
        mockPredictionTOSState.pushState(false)
    }

    /**
     * Each stage fires when the previous delay ends. With startDelay 30 and lockDelay 10, created
     * is pushed at subscription, locked at 30 seconds and resolved at 40 seconds. The prediction
     * window reported to clients equals startDelay.
     */
    fun startPredictionEvent(startDelay: Long, lockDelay: Long, isMultiOption: Boolean = false) {
        val outcomes = getOutcomes(isMultiOption)
        val startedPredictionEvent = Single.just<PredictionEvent>(
           PredictionEvent(
                channelId = "9001",
                createdAt = Calendar.getInstance().time,
                createdBy = PredictionCreator("ModName", "123"),
                lockedAt = null,
                id = UUID.randomUUID().toString(),
                outcomes = outcomes,
                predictionWindowSeconds = startDelay.toInt(),
                status = PredictionStatus.ACTIVE,
                title = "Fake Prediction Event Started",
                winningOutcomeId = null
            )).doOnSuccess {
               // doOnSuccess runs before the delay, so the created event is published as soon as
               // the chain is subscribed.
               mockChannelPredictionPubSubEvents
                   .pushEvent(PredictionEventPubSubResponse.PredictionEventCreated(PredictionEventContainer(it)))
               currentPredictionEvent = it

           }.delay(startDelay, TimeUnit.SECONDS)

        // doOnSuccess does not change the emitted value, so it here is still the original active
        // event and not the earlier copy.
        val lockedPredictionEvent = startedPredictionEvent.doOnSuccess {
            // Outcomes are read again so the locked event carries the totals gathered while it was
            // active.
            val copyOfEvent = it.copy(lockedAt = Calendar.getInstance().time, status = PredictionStatus.LOCKED, outcomes = getOutcomes(isMultiOption))

            mockChannelPredictionPubSubEvents
                .pushEvent(PredictionEventPubSubResponse.PredictionEventUpdated(PredictionEventContainer(copyOfEvent)))

            currentPredictionEvent = copyOfEvent
        }.delay(lockDelay, TimeUnit.SECONDS)

        // Because it is still the original active event, lockedAt is taken from
        // currentPredictionEvent, which holds the locked copy at this point.
        val resolvedPredictionEvent = lockedPredictionEvent.doOnSuccess {
            val finalOutcomes = getOutcomes(isMultiOption)
            // maxByOrNull returns the first outcome with the highest points. With Yes at 100 and
            // No at 250 the winner is No, and with no predictions every total is 0, so the first
            // outcome wins.
            val copyOfEvent = it.copy(
                lockedAt = currentPredictionEvent?.lockedAt,
                status = PredictionStatus.RESOLVED,
                winningOutcomeId = finalOutcomes.maxByOrNull { outcome -> outcome.totalPoints }?.id,
                outcomes = finalOutcomes
            )
            mockChannelPredictionPubSubEvents
                .pushEvent(PredictionEventPubSubResponse.PredictionEventUpdated(PredictionEventContainer(copyOfEvent)))

            currentPredictionEvent = copyOfEvent

            // Clearing the event and rebuilding the outcomes after publishing leaves the provider
            // ready for the next startPredictionEvent call.
            currentPredictionEvent = null
            firstOutcome = createBaseOutcome(PredictionColor.BLUE, OUTCOME_1_ID, "Yes")
            secondOutcome = createBaseOutcome(PredictionColor.PINK, OUTCOME_2_ID, "No")
            thirdOutcome = createBaseOutcome(PredictionColor.BLUE, OUTCOME_3_ID, "Option 3")
            fourthOutcome = createBaseOutcome(PredictionColor.BLUE, OUTCOME_4_ID, "Option 4")
            fifthOutcome = createBaseOutcome(PredictionColor.BLUE, OUTCOME_5_ID, "Option 5")
            sixthOutcome = createBaseOutcome(PredictionColor.BLUE, OUTCOME_6_ID, "Option 6")
            userPredictions.clear()
        }

        disposables += resolvedPredictionEvent.async().safeSubscribe()
    }

    /**
     * Simulates another viewer with a random user id. The prediction changes outcome totals and
     * the channel event but is not stored in userPredictions or published on the user stream.
     */
    fun makeOtherUserPrediction(points: Int, outcomeId: String) {
        if (canMakePrediction()) {
            val newPrediction = Prediction(
                id = UUID.randomUUID().toString(),
                points = points,
                placedAt = Calendar.getInstance().time,
                result = null,
                userId = UUID.randomUUID().toString(),
                userDisplayName = twitchAccountManager.displayName ?: "testNameWhosThis?",
                channelId = "123",
                outcomeId = outcomeId,
                eventId = "defaultEventID")
            addPredictionToOutcome(newPrediction)
            updatePubSubWithNewPredictionOutcomes()
        } else {
            toastUtil.get().showDebugToast("No prediction event in progress")
        }
    }

    private fun createBaseOutcome(color: PredictionColor, id: String, title: String): PredictionOutcome {
        return PredictionOutcome(
            color = color,
            id = id,
            title = title,
            totalPoints = 0,
            totalUsers = 0,
            topPredictors = emptyList(),
            badge = Badge("setId", "version"))
    }

    /**
     * An outcomeId that matches no field is ignored, so the totals stay unchanged.
     */
    private fun addPredictionToOutcome(newPrediction: Prediction) {
        when (newPrediction.outcomeId) {
            firstOutcome.id -> {
                firstOutcome = getCopyOfOutcome(firstOutcome, newPrediction)
            }
            secondOutcome.id -> {
                secondOutcome = getCopyOfOutcome(secondOutcome, newPrediction)
            }
            thirdOutcome.id -> {
                thirdOutcome = getCopyOfOutcome(thirdOutcome, newPrediction)
            }
            fourthOutcome.id -> {
                fourthOutcome = getCopyOfOutcome(fourthOutcome, newPrediction)
            }
            fifthOutcome.id -> {
                fifthOutcome = getCopyOfOutcome(fifthOutcome, newPrediction)
            }
            sixthOutcome.id -> {
                sixthOutcome = getCopyOfOutcome(sixthOutcome, newPrediction)
            }
        }
    }

    /**
     * Each prediction adds one user even if the same user predicts again. Example: an outcome at
     * 100 points and 2 users plus a 50-point prediction becomes 150 points and 3 users, with the
     * prediction appended to topPredictors.
     */
    private fun getCopyOfOutcome(originalOutcome: PredictionOutcome, newPrediction: Prediction) = originalOutcome.copy(
        totalPoints = originalOutcome.totalPoints + newPrediction.points,
        totalUsers = originalOutcome.totalUsers + 1,
        topPredictors = originalOutcome.topPredictors.plus(newPrediction))

    private fun updatePubSubWithNewPredictionOutcomes() {
        // When currentPredictionEvent is null, both branches give null and nothing is pushed.
        currentPredictionEvent = if (isCurrentEventMultiOptionPredictions()) {
            // This branch also applies the multi-option renaming to the first two outcome fields
            // before they are republished.
            currentPredictionEvent?.copy(outcomes = generateMultiOptionOutcomes())
        } else {
            currentPredictionEvent?.copy(outcomes = listOf(firstOutcome, secondOutcome))
        }
        currentPredictionEvent?.let { eventToPost ->
            mockChannelPredictionPubSubEvents
                .pushEvent(PredictionEventPubSubResponse.PredictionEventUpdated(PredictionEventContainer(eventToPost)))
        }
    }

    /**
     * Only an ACTIVE event accepts predictions, so predictions made once the event is locked or
     * resolved change nothing.
     */
    private fun canMakePrediction(): Boolean {
        return currentPredictionEvent != null &&
            currentPredictionEvent?.status == PredictionStatus.ACTIVE
    }

    private fun isCurrentEventMultiOptionPredictions(): Boolean {
        // With no current event this reports false.
        return currentPredictionEvent?.isMultiOptionPredictions ?: false
    }

    /**
     * Rewrites the first two outcome fields in place so all six show as blue "Option n". The
     * renaming persists until the fields are reset on resolution.
     */
    private fun generateMultiOptionOutcomes(): List<PredictionOutcome> {
        firstOutcome = firstOutcome.copy(title = "Option 1")
        secondOutcome = secondOutcome.copy(color = PredictionColor.BLUE, title = "Option 2")

        return listOf(
            firstOutcome,
            secondOutcome,
            thirdOutcome,
            fourthOutcome,
            fifthOutcome,
            sixthOutcome
        )
    }

    /**
     * Binary events expose only the first two outcomes, and multi-option events expose all six.
     */
    private fun getOutcomes(isMultiOption: Boolean): List<PredictionOutcome> {
        return if (isMultiOption) {
            generateMultiOptionOutcomes()
        } else {
            listOf(
                firstOutcome,
                secondOutcome
            )
        }
    }
}
