/*
 * Keeps a live, ordered list of drop presentations for a channel. It seeds the list with the
 * fetched available drops, then folds each later change into it. Changes come from two merged
 * sources: eligibility results triggered by pub-sub drop instances, and user actions pushed into a
 * shared subject by the dismiss, claim and resume methods. Updated drops move to the head of the
 * list, and dismissed drops are parked in a map so a later change can restore them.
 */
package tv.twitch.android.shared.drops.data

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.shared.api.pub.drops.DropItemChange
import tv.twitch.android.shared.api.pub.drops.DropObject
import tv.twitch.android.shared.api.pub.drops.DropsFetcher
import tv.twitch.android.shared.api.pub.drops.DropsMutator
import tv.twitch.android.shared.drops.R
import tv.twitch.android.shared.drops.model.DropInstanceAvailable
import tv.twitch.android.shared.drops.model.DropPresentation
import tv.twitch.android.shared.drops.network.DropsPubSubClient
import tv.twitch.android.util.LogArg
import tv.twitch.android.util.safeSubscribe

class DropsDataProvider @Inject constructor(
    private val dropsFetcher: DropsFetcher,
    private val dropsMutator: DropsMutator,
    private val dropsPubSubClient: DropsPubSubClient,
    private val crashReporterUtil: CrashReporterUtil
) {

    /**
     * Shared by every loadDrops stream of this instance. As a BehaviorSubject it replays its
     * latest change to each new subscriber.
     */
    private val onDropChangeSubject = BehaviorSubject.create<DropItemChange>()

    fun loadDrops(channelId: Int): Observable<List<DropPresentation>> {
        // This only assembles the eligibility stream; it is subscribed once the available drops
        // arrive.
        return watchDropsEligibilityChanges(channelId)
            .let { dropEligibilityChanges ->
                dropsFetcher.fetchAvailableDropsInChannel(channelId)
                    .map { availableDropsInChannel ->
                        availableDropsInChannel.map { dropObject ->
                            val initialState: DropItemChange =
                                DropItemChange.Available(dropObject.id, null)
                            DropPresentation(initialState, dropObject)
                        }
                    }
                    .map { dropInChannelPresentations ->
                        DropsData(dropInChannelPresentations.toMutableList())
                    }
                    .flatMapObservable { initialDropsState ->
                        watchDropsChanges(dropEligibilityChanges)
                            .scan(initialDropsState) { dropsState, change ->
                                applyChange(dropsState, change)

                                // scan emits the seed first, then the same DropsData after each
                                // change, so every emission is the same list mutated in place.
                                dropsState
                            }
                            .map(DropsData::dropsPresentation)
                    }
            }
    }

    fun onDismissDrop(dismissingState: DropItemChange) {
        // The dismiss carries the state it was issued against, so applyDismiss can ignore it if
        // the drop has moved on since.
        onDropChangeSubject.onNext(
            DropItemChange.Dismissed(
                dismissingState.dropObjectId,
                dismissingState,
                dismissingState.campaignId
            )
        )
    }

    fun onClaimDrop(claimingState: DropItemChange.Claimable) {
        // Claiming is pushed before the request so the drop shows progress at once; the request's
        // result or ClaimFailed then replaces it.
        onDropChangeSubject.onNext(DropItemChange.Claiming(claimingState))

        dropsMutator.claimDrop(claimingState.dropInstanceId)
            .safeSubscribe({ status ->
                onDropChangeSubject.onNext(status)
            }, { error ->
                crashReporterUtil.logNonFatalException(
                    error,
                    R.string.claim_failed_log_message,
                    LogArg.Unsafe(claimingState.dropInstanceId)
                )
                onDropChangeSubject.onNext(DropItemChange.ClaimFailed(claimingState))
            })
    }

    /**
     * Re-pushing a Claimable moves the drop back to the head, or restores it if it had been
     * dismissed.
     */
    fun onResumeClaimable(claimable: DropItemChange.Claimable) {
        onDropChangeSubject.onNext(claimable)
    }

    private fun watchDropsChanges(eligibilityChanges: Observable<DropItemChange>): Observable<DropItemChange> {
        return Observable.merge(eligibilityChanges, onDropChangeSubject)
    }

    private fun watchDropsEligibilityChanges(channelId: Int): Observable<DropItemChange> {
        // switchMapSingle cancels a pending eligibility fetch when a newer drop instance arrives,
        // and each fetch waits its instance's jitter in seconds.
        return dropsPubSubClient.subscribeToChannel(channelId)
            .toObservable()
            .switchMapSingle { dropInstance ->
                // Spread the eligibility requests out by a random jitter delay
                dropsFetcher.fetchDropEligibility(dropInstance.id).delaySubscription(
                    dropInstance.getRandomJitterSeconds().toLong(),
                    TimeUnit.SECONDS
                )
            }
    }

    /**
     * Only the first visible drop with the change's id is touched. An id that is not visible falls
     * through to the dismissed map, and the change is discarded if it is not there either.
     */
    private fun applyChange(data: DropsData, change: DropItemChange) {
        val dropsPresentation = data.dropsPresentation
        val dismissedDropsMap = data.dismissedDropsMap
        val dropPresentationsSize = dropsPresentation.size

        for (i in 0 until dropPresentationsSize) {
            if (change.dropObjectId == dropsPresentation[i].dropObject.id) {
                if (change is DropItemChange.Dismissed) {
                    applyDismiss(dropsPresentation, i, dismissedDropsMap, change.dismissingState)
                } else {
                    applyChangeAndPushToListHead(dropsPresentation, i, change)
                }

                return
            }
        }

        maybeRestoreDismissedDrop(dropsPresentation, change, dismissedDropsMap)
    }

    private fun applyDismiss(
        dropsPresentation: MutableList<DropPresentation>,
        index: Int,
        dismissedDropsMap: MutableMap<String, DropObject>,
        dismissingState: DropItemChange?
    ) {
        // A null dismissing state removes the drop unconditionally; otherwise the current state
        // must equal it. For example, a dismiss sent while a drop was Available is ignored once it
        // has become Claimable.
        if (dismissingState == null || dropsPresentation[index].change == dismissingState) {
            dismissedDropsMap[dropsPresentation[index].dropObject.id] =
                dropsPresentation[index].dropObject
            dropsPresentation.removeAt(index)
        }
    }

    private fun applyChangeAndPushToListHead(
        dropsPresentation: MutableList<DropPresentation>,
        index: Int,
        change: DropItemChange
    ) {
        // Example: [A, B, C] with a change for C becomes [C with the new state, A, B].
        DropPresentation(
            change,
            dropsPresentation[index].dropObject
        ).also { updatedDropInChannelPresentation ->
            dropsPresentation.removeAt(index)
            dropsPresentation.add(0, updatedDropInChannelPresentation)
        }
    }

    private fun maybeRestoreDismissedDrop(
        dropsPresentation: MutableList<DropPresentation>,
        change: DropItemChange,
        dismissedDropsMap: MutableMap<String, DropObject>
    ) {
        // Restore on change
        if (change !is DropItemChange.Dismissed) {
            // This map holds only drops removed by applyDismiss, keyed by drop object id; a change
            // for one rebuilds its presentation with the new state.
            dismissedDropsMap[change.dropObjectId]?.also { dropObject ->
                val dropPresentation = DropPresentation(change, dropObject)
                // Claimable, Claimed and NoNewAvailable put the drop at the head; any other state
                // appends it to the end.
                val index = when (change) {
                    is DropItemChange.Claimable, is DropItemChange.Claimed -> 0
                    is DropItemChange.NoNewAvailable -> 0
                    else -> dropsPresentation.size
                }
                dropsPresentation.add(index, dropPresentation)
                dismissedDropsMap.remove(change.dropObjectId)
            }
        }
    }

    /**
     * Mutable state built from one fetch: the visible list in display order, and dismissed drops,
     * which start empty.
     */
    private data class DropsData(
        val dropsPresentation: MutableList<DropPresentation>,
        val dismissedDropsMap: MutableMap<String, DropObject> = mutableMapOf()
    )
}
