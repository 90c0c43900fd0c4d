/*
 * Reads curated tags as Singles: one tag by id, the top stream tags, or the top stream tags of a
 * category, which a caller names either by its id or by its name.
 */
package tv.twitch.android.shared.api.pub.tags

import io.reactivex.Single
import tv.twitch.android.models.tags.CuratedTag

interface ITagApi {
    /**
     * A category, named by its id or by its name.
     */
    sealed class Category {
        abstract val value: String

        data class ById(override val value: String) : Category()

        data class ByName(override val value: String) : Category()
    }

    fun getTag(id: String): Single<CuratedTag>

    fun getTopStreamTags(first: Int): Single<List<CuratedTag>>

    fun getTopStreamTagsForCategory(category: Category, first: Int): Single<List<CuratedTag>>
}
