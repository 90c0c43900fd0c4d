/*
 * Adapts the presenter's updateMetadata into a one-argument function over stream info updates.
 */
package tv.twitch.android.feature.theatre.watchparty

import tv.twitch.android.feature.theatre.common.pubsub.model.BroadcastSettingsUpdatePubSubEvent

/**
 * Function reference to the presenter's updateMetadata, taking one argument.
 */
internal class WatchPartyUpdateMetadataFunction(private val receiver: Any) : (BroadcastSettingsUpdatePubSubEvent.StreamInfoUpdate) -> Unit {
    /**
     * The receiver is typed Any and cast on each call, so any other receiver type throws
     * ClassCastException here.
     */
    override fun invoke(update: BroadcastSettingsUpdatePubSubEvent.StreamInfoUpdate) {
        (this.receiver as WatchPartyTheatrePresenter).updateMetadata(update)
    }
}
