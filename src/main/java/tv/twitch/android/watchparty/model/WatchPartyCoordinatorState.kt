package tv.twitch.android.watchparty.model

/**
 * Whether the channel in theatre runs a watch party, and if so its banner metadata.
 */
sealed class WatchPartyCoordinatorState {
    abstract val watchPartyActive: Boolean

    object Inactive : WatchPartyCoordinatorState() {
        override val watchPartyActive = false
    }

    data class Active(val metadata: WatchPartyMetadataModel) : WatchPartyCoordinatorState() {
        override val watchPartyActive = true
    }
}
