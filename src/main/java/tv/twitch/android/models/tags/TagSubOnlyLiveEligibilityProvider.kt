package tv.twitch.android.models.tags

/**
 * Tells whether a tag is the one that marks subscriber-only streams.
 */
interface TagSubOnlyLiveEligibilityProvider {
    fun isSubOnlyLiveTag(tagId: String): Boolean
}
