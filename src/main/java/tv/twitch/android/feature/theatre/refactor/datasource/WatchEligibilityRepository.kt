/*
 * Decides whether the current stream may be watched. It combines each stream model with the user's
 * age verification state, and for sub-only live streams it also follows the user's subscription
 * status. The result is NoRestrictions, AgeGating or SubOnly. Age verification starts from the age
 * gating manager, and pushUpdate can only mark it complete.
 */
package tv.twitch.android.feature.theatre.refactor.datasource

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.models.ResourceRestriction
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.age.gating.AgeGatingManager
import tv.twitch.android.shared.subscriptions.pub.IUserSubscriptionsManager
import tv.twitch.android.shared.theatre.data.pub.model.TheatreWatchEligibility
import tv.twitch.android.shared.theatre.data.pub.model.TheatreWatchEligibilityUpdate
import tv.twitch.android.util.async

@FragmentScope
class WatchEligibilityRepository @Inject constructor(
    private val ageGatingManager: AgeGatingManager,
    streamModelProvider: DataProvider<StreamModel>,
    private val userSubscriptionManager: IUserSubscriptionsManager
) : DataProvider<TheatreWatchEligibility>,
    DataUpdater<TheatreWatchEligibilityUpdate> {
    /**
     * The seed is the user's existing confirmed eligibility; afterwards pushUpdate only ever
     * pushes true, so verification never reverts here.
     */
    private val ageVerificationCompleteObserver = StateObserver<Boolean>().apply {
        pushState(ageGatingManager.userIsConfirmedEligible())
    }
    /**
     * Age gating is checked first, so an age-gated sub-only stream reports AgeGating until
     * verification. switchMap drops the previous stream's subscription watching whenever the
     * stream or the verification state changes. While age gating is on, a stream model still
     * without its channel metadata (its required age) waits for the one the metadata completes.
     */
    private val theatreEligibilityObserver =
        Flowable.combineLatest(
            streamModelProvider.dataObserver().filter { !ageGatingManager.isAgeGatingEnabled() || it.channel.channelMetadata != null },
            ageVerificationCompleteObserver.stateObserver()
        ) { streamModel, isAgeVerified ->
            Pair(streamModel, isAgeVerified)
        }.switchMap { (streamModel, isAgeVerified) ->
            if (ageGatingManager.streamIsAgeGated(streamModel.channel) && !isAgeVerified) {
                // A single value that holds until switchMap replaces it on the next stream model
                // or verification change.
                Flowable.just(TheatreWatchEligibility.Restricted.AgeGating(streamModel.channel))
            } else if (isSubOnlyLive(streamModel)) {
                // Keeps following subscription changes for this stream until a new combined pair
                // arrives.
                mapUserSubscriptionStatusToEligibility(streamModel)
            } else {
                Flowable.just(TheatreWatchEligibility.NoRestrictions)
            }
        }

    override fun dataObserver(): Flowable<TheatreWatchEligibility> {
        return theatreEligibilityObserver
    }

    /**
     * AgeVerificationComplete is the only update handled. Pushing true makes the combined stream
     * re-run the checks for the latest stream model, which can then move past AgeGating.
     */
    override fun pushUpdate(newData: TheatreWatchEligibilityUpdate) {
        when (newData) {
            TheatreWatchEligibilityUpdate.AgeVerificationComplete -> {
                ageVerificationCompleteObserver.pushState(true)
            }
        }
    }

    /**
     * Emits the one-time subscription status lookup for this channel first, wrapped by async, and
     * then live subscription change events. The filter keeps only statuses whose channelId matches
     * this stream, so changes for other channels do not alter this stream's eligibility.
     */
    private fun mapUserSubscriptionStatusToEligibility(streamModel: StreamModel): Flowable<TheatreWatchEligibility> {
        return userSubscriptionManager.observeSubscriptionStatusChanges()
            .startWith(async(userSubscriptionManager.getSubscriptionStatus(streamModel.channelId)).toFlowable())
            .filter { it.channelId == streamModel.channelId }
            .map {
                // A subscribed user sees no restriction; otherwise SubOnly carries the stream
                // model and is re-emitted on each matching status.
                if (it.isSubscribed) {
                    TheatreWatchEligibility.NoRestrictions
                } else {
                    TheatreWatchEligibility.Restricted.SubOnly(streamModel)
                }
            }
    }

    /**
     * Only the SUB_ONLY_LIVE restriction type counts. Any other type leads to NoRestrictions
     * unless the age gate applies first.
     */
    private fun isSubOnlyLive(streamModel: StreamModel): Boolean {
        return streamModel.channel.restriction.type == ResourceRestriction.Type.SUB_ONLY_LIVE
    }
}
