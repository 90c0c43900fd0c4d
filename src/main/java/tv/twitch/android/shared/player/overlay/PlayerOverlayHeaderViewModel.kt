/*
 * Models the overlay header as a sealed set of states, so callers handle either a title-only state
 * or a state of option flags.
 */
package tv.twitch.android.shared.player.overlay

sealed class PlayerOverlayHeaderViewModel {
    /**
     * The title is always present, while the details line may be null.
     */
    data class ContentMetadataOnly(
        val contentMetadataTitle: String,
        val contentMetadataDetails: String?
    ) : PlayerOverlayHeaderViewModel()

    /**
     * Each flag shows or hides one header option on its own; only the info option also carries
     * nullable description text.
     */
    data class PlayerOverlayOptions(
        val isInfoOptionVisible: Boolean,
        val infoOptionContentDescription: String?,
        val isShareOptionVisible: Boolean,
        val isClipsOptionVisible: Boolean,
        val isStreamSettingsVisible: Boolean,
        val isAudioOptionVisible: Boolean,
        val isCastOptionVisible: Boolean,
        val isTwitchRadioVisible: Boolean
    ) : PlayerOverlayHeaderViewModel()
}
