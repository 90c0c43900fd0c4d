package tv.twitch.android.provider.experiments.helpers

/**
 * This gates only the social links editor, and no variants are exposed.
 */
interface SocialLinksExperiment {
    /**
     * Returns if social links editor is enabled.
     */
    fun isSocialLinksEditorEnabled(): Boolean
}
