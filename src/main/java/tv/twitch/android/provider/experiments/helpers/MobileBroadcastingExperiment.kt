package tv.twitch.android.provider.experiments.helpers

/**
 * Experiment for all mobile IVS broadcast experience slices
 */
interface MobileBroadcastingExperiment {
    /**
     * Determine whether the user is in the IRL broadcasting revamp experiment
     */
    fun isIrlRevampEnabled(): Boolean

    /**
     * Determine whether the user is in the broadcasting experiment for game broadcasters
     */
    fun isIvsGameBroadcastingEnabled(): Boolean

    /**
     * Determine whether the user is in the updated quality settings experience experiment
     */
    fun isUpdatedQualitySettingsExperience(): Boolean
}
