/*
 * Turns a GraphQL game fragment into a GameModel, with tags resolved through the injected
 * CoreTagModelParser. The three-argument parseGameModel delegates to the one-argument form and
 * then attaches tracking info for a browse-games listing, so callers that need tracking must use
 * that overload.
 */
package tv.twitch.android.core.apollo.schema

import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.models.Browse
import tv.twitch.android.models.ContentType
import tv.twitch.android.models.FilterableContentTrackingInfo
import tv.twitch.android.models.GameModel
import tv.twitch.gql.fragment.GameModelFragment

class CoreGameModelParser @Inject constructor(
    private val tagModelParser: CoreTagModelParser
) {
    fun parseGameModel(
        section: String,
        gameModelFragment: GameModelFragment?,
        trackingSource: String?
    ): GameModel? {
        // Tracking info gets a fresh random itemTrackingId on each call, so parsing the same game
        // twice yields different ids; its category name and tags are read from the model just
        // built.
        return parseGameModel(gameModelFragment)?.apply {
            trackingInfo = FilterableContentTrackingInfo(
                id.toString(),
                itemTrackingId = UUID.randomUUID().toString(),
                section = section,
                contentType = ContentType.GAME,
                categoryName = name,
                tags = tags,
                navTag = Browse.Games.Top,
                modelTrackingId = trackingSource
            )
        }
    }

    /**
     * A null fragment gives null; missing viewer or follower counts become 0, and a null tag
     * result becomes an empty list.
     */
    fun parseGameModel(gameModelFragment: GameModelFragment?): GameModel? {
        return gameModelFragment?.let {
            GameModel(
                id = it.id.toLong(),
                name = it.name,
                displayName = it.displayName,
                viewersCount = it.viewersCount ?: 0,
                followersCount = it.followersCount ?: 0,
                boxArtUrl = it.boxArtURL,
                coverUrl = it.coverURL,
                tags = tagModelParser.parseTagModelsFromGameTags(it.gameTags) ?: emptyList()
            )
        }
    }
}
