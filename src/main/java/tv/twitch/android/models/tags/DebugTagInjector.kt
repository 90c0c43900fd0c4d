/*
 * Supplies random freeform tags, five by default when no limit is given.
 */
package tv.twitch.android.models.tags

interface DebugTagInjector {

    fun getRandomFreeformTags(limit: Int = FREEFORM_TAGS_DEFAULT_LIMIT): List<FreeformTag>

    companion object {
        private const val FREEFORM_TAGS_DEFAULT_LIMIT = 5
    }
}
