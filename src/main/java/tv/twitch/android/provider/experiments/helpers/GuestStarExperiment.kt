package tv.twitch.android.provider.experiments.helpers

/**
 * This gates only the guest star metadata bar.
 */
interface GuestStarExperiment {
    /**
     * Determine whether the guest star metadata bar is enabled
     */
    fun isGuestStarMetadataBarEnabled(): Boolean
}
