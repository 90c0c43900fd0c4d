/*
 * Fetches curated tags over GraphQL. Each method builds a query, hands it to
 * GraphQlService.singleForQuery along with a TagModelParser callback, and returns the resulting
 * Single. The single-tag lookup parses one fragment, while the top-tag lookups parse a list whose
 * size is requested through first.
 */
package tv.twitch.android.api.tags

import com.apollographql.apollo3.api.Optional

import io.reactivex.Single

import javax.inject.Inject

import tv.twitch.android.api.parsers.TagModelParser
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.tags.ITagApi
import tv.twitch.gql.TagQuery
import tv.twitch.gql.TopTagsForGameQuery
import tv.twitch.gql.TopTagsQuery

class TagApi @Inject constructor(
    private val graphQlService: GraphQlService,
    private val tagModelParser: TagModelParser
) : ITagApi {
    override fun getTag(id: String): Single<CuratedTag> {
        // A missing contentTag hands null to parseTagModel, so what that case produces is up to
        // the parser.
        return graphQlService.singleForQuery(TagQuery(id = id), { data ->
            tagModelParser.parseTagModel(data.contentTag?.tagModelFragment)
        })
    }

    override fun getTopStreamTags(first: Int): Single<List<CuratedTag>> {
        return graphQlService.singleForQuery(TopTagsQuery(limit = Optional.Present(first)),
            tagModelParser::parseTagModels)
    }

    override fun getTopStreamTagsForCategory(
        category: ITagApi.Category,
        first: Int
    ): Single<List<CuratedTag>> {
        // The safe casts choose whether gameId or gameName is sent, because the non-matching cast
        // yields null and presentIfNotNull turns null into Absent. For example, Category.ById with
        // value x sends only gameId = x. A category of neither kind sends neither field.
        return graphQlService.singleForQuery(
                TopTagsForGameQuery(
                    gameId = Optional.presentIfNotNull((category as? ITagApi.Category.ById)?.value),
                    gameName = Optional.presentIfNotNull((category as? ITagApi.Category.ByName)?.value),
                    limit = Optional.Present(first)
                ), tagModelParser::parseTagModels
            )
    }

}
