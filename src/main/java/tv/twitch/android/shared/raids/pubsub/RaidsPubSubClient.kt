package tv.twitch.android.shared.raids.pubsub

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic

/**
 * Raid state lives on this instance, so every stream it returns shares the two id sets.
 */
class RaidsPubSubClient @Inject constructor(private val pubSubController: PubSubController) {

    private val activeRaidIds = mutableSetOf<String>()
    /**
     * Ids stay here until the stream terminates, so a late update can never revive a cancelled or
     * launched raid.
     */
    private val completedRaidIds = mutableSetOf<String>()

    /**
     * Subscribes to raid events for a given channelId. Maps each pubsub message to a RaidEvent; messages that
     * don't fit the tracked raid state (unknown type, updates after completion, completion of untracked raids)
     * are emitted as RaidEvent.Invalid.
     */
    fun subscribeToRaidEvents(channelId: String): Flowable<RaidEvent> {
        return pubSubController.subscribeToTopic(
            PubSubTopic.RAID.forId(channelId), RaidEventResponseModel::class.java
        )
            .map {
                val raidEventInfo = it.raidEventInfo
                val raidId = raidEventInfo.raidId
                when (RaidEventType.fromStr(it.raidTypeStr)) {
                    RaidEventType.RaidUpdate -> {
                        // Completed is checked first so that an update arriving after Cancel or Go
                        // does not recreate the raid as a Start.
                        when {
                            // Ignore update events if raid was already completed/resolved
                            completedRaidIds.contains(raidId) -> RaidEvent.Invalid
                            // Track raid id and emit event as start because we do not already have this raid id
                            !activeRaidIds.contains(raidId) -> {
                                activeRaidIds.add(raidId)
                                RaidEvent.Start(raidEventInfo)
                            }
                            // Raid is already tracked, so this is an update
                            else -> RaidEvent.Update(raidEventInfo)
                        }
                    }
                    RaidEventType.RaidCancel -> {
                        // Track raid id in completed raid list for filtering out any future update events, regardless of whether this raid id was tracked or not yet
                        completedRaidIds.add(raidId)

                        // If we complete a raid that we're tracking as active, we emit the event and remove from active list; otherwise we mark it as invalid
                        when {
                            activeRaidIds.contains(raidId) -> {
                                activeRaidIds.remove(raidId)
                                RaidEvent.Cancel(raidEventInfo)
                            }
                            else -> RaidEvent.Invalid
                        }
                    }
                    RaidEventType.RaidGo -> {
                        // Track raid id in completed raid list for filtering out any future update events, regardless of whether this raid id was tracked or not yet
                        completedRaidIds.add(raidId)

                        // If we complete a raid that we're tracking as active, we emit the event and remove from active list; otherwise we mark it as invalid
                        when {
                            // Cancel then Go for the same id yields Cancel, then Invalid, because
                            // the first one already removed the id from activeRaidIds.
                            activeRaidIds.contains(raidId) -> {
                                activeRaidIds.remove(raidId)
                                RaidEvent.Go(raidEventInfo)
                            }
                            else -> RaidEvent.Invalid
                        }
                    }
                    // An Rx map cannot emit null, so unknown types become Invalid instead of being
                    // dropped.
                    null -> RaidEvent.Invalid
                }
            }
            .doFinally { // Reset any tracked raid state when the stream terminates
                // After clearing, a raid id seen again on a new subscription starts over as a
                // Start.
                activeRaidIds.clear()
                completedRaidIds.clear()
            }
    }
}
