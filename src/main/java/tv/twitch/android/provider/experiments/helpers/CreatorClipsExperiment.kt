package tv.twitch.android.provider.experiments.helpers

/**
 * This is a single flag interface, and no variant details are exposed to callers.
 */
interface CreatorClipsExperiment {
    /**
     * Whether creator clips are enabled
     */
    fun isCreatorClipsExperimentEnabled(): Boolean
}
