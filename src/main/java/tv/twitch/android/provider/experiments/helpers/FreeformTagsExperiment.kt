package tv.twitch.android.provider.experiments.helpers

/**
 * Search enablement and fake tag injection are checks separate from the base freeform tags flag.
 */
interface FreeformTagsExperiment {
    /**
     * Returns if freeform tags is enabled.
     */
    fun isFreeformTagsEnabled(): Boolean

    /**
     * Returns if freeform tags is enabled in search.
     */
    fun isFreeformTagsInSearchEnabled(): Boolean

    /**
     * For testing purpose, a few fake freeform tags will be added to the list of suggested freeform tags.
     */
    fun shouldInjectFakeFreeformTags(): Boolean
}
