package tv.twitch.android.provider.experiments.helpers

/**
 * The enabled flag and the variant are separate, and the variant may still be null.
 */
interface SubscriberBadgeExperiment {

    /**
     * Determine whether the user is in the subscriber badge experiment
     */
    fun isExperimentEnabled(): Boolean

    /**
     * Returns the current experiment bucket variation
     */
    fun getCurrentExperimentVariant(): SubscriberBadgeExperimentVariant?
}
