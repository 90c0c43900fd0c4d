package tv.twitch.android.feature.theatre.watchparty

import kotlin.jvm.internal.FunctionReferenceImpl

import tv.twitch.android.feature.theatre.common.pubsub.model.BroadcastSettingsUpdatePubSubEvent

/**
 * Function reference to the presenter's updateMetadata, taking one argument; the descriptor string
 * must match that method's JVM signature.
 */
internal class WatchPartyUpdateMetadataFunction(presenter: Any) : FunctionReferenceImpl(
    1, presenter, WatchPartyTheatrePresenter::class.java, "updateMetadata",
    "updateMetadata(Ltv/twitch/android/feature/theatre/common/pubsub/model/BroadcastSettingsUpdatePubSubEvent\$StreamInfoUpdate;)V", 0
), (BroadcastSettingsUpdatePubSubEvent.StreamInfoUpdate) -> Unit {
    /**
     * The receiver must be a WatchPartyTheatrePresenter, or this cast throws.
     */
    override fun invoke(update: BroadcastSettingsUpdatePubSubEvent.StreamInfoUpdate) {
        (this.receiver as WatchPartyTheatrePresenter).updateMetadata(update)
    }
}
