/*
 * Converts tag fragments from the top-tags queries into CuratedTag models by passing each fragment
 * to the core tag parser.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject

import tv.twitch.android.core.apollo.schema.CoreTagModelParser
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.gql.TopTagsForGameQuery
import tv.twitch.gql.TopTagsQuery
import tv.twitch.gql.fragment.TagModelFragment

class TagModelParser @Inject constructor(private val coreTagModelParser: CoreTagModelParser) {

    fun parseTagModel(tagModelFragment: TagModelFragment?): CuratedTag? {
        return coreTagModelParser.parseTagModel(tagModelFragment)
    }

    /**
     * Returns null when the data or its tag list is absent. It returns an empty list when the list
     * exists but every entry is null or unparseable, so callers can tell the two cases apart.
     */
    fun parseTagModels(data: TopTagsQuery.Data?): List<CuratedTag>? {
        data?.topTags?.let { curatedTagModelFragments ->
            return curatedTagModelFragments.mapNotNull {
                parseTagModel(it?.tagModelFragment)
            }
        }
        return null
    }

    /**
     * Keeps the same null and empty rules as the top-tags overload, reading the tag list of the
     * query's game instead.
     */
    fun parseTagModels(data: TopTagsForGameQuery.Data?): List<CuratedTag>? {
        data?.game?.tags?.let { curatedTagModelForGameFragments ->
            return curatedTagModelForGameFragments.mapNotNull {
                parseTagModel(it?.tagModelFragment)
            }
        }
        return null
    }
}
