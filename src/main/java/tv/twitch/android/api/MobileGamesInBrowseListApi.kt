/*
 * Builds one GraphQL request that fetches two game lists at once: a page of top games and a list
 * of mobile games. The response goes to a parser that turns it into a combined result. The top
 * games part carries the caller's paging, tags and optional sort. The mobile games part uses a
 * fixed tag, the device's API language code and no cursor.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.TopGamesQueryResponseParser
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.GameSort
import tv.twitch.android.shared.api.pub.IMobileGamesInBrowseListApi
import tv.twitch.android.shared.api.pub.TopGamesWithTopMobileGamesResponse
import tv.twitch.gql.TopGamesWithTopMobileGamesQuery
import tv.twitch.gql.type.GameOptions
import tv.twitch.gql.type.RecommendationsContext

class MobileGamesInBrowseListApi @Inject constructor(
    private val graphQlService: GraphQlService,
    private val topGamesQueryResponseParser: TopGamesQueryResponseParser,
    private val localeUtil: LocaleUtil
) : IMobileGamesInBrowseListApi {

    companion object {
        /**
         * Sent as the recommendations platform inside the top games options.
         */
        private const val PLATFORM = "android"
        /**
         * Sent as the only mobile games tag on every request.
         */
        private const val BROWSE_MOBILE_GAMES_IN_GAME_LISTING_EXPERIMENT_ID =
            "84719fd0-8b81-4c0f-900d-f78860b1194e"
    }

    /**
     * first and after page the top games list, while fetchCount sets how many mobile games are
     * requested. includeTopGames is the value sent as shouldIncludeMobileGames. Tags are sent by
     * id only, and an empty topGamesTags list is sent as an empty list rather than left out.
     */
    override fun getTopMobileGamesInBrowseGames(
        first: Int,
        after: String?,
        topGamesTags: List<CuratedTag>,
        sort: GameSort?,
        gameName: String?,
        includeTopGames: Boolean,
        fetchCount: Int
    ): Single<TopGamesWithTopMobileGamesResponse> {
        // A null after is left as an absent field rather than sent as an explicit null, and the
        // same holds for gameName. The mobile games cursor is always absent.
        return graphQlService.singleForQuery(
            TopGamesWithTopMobileGamesQuery(
                topGamesLimit = Optional.present(first),
                topGamesCursor = Optional.presentIfNotNull(after),
                topGamesTags = Optional.present(topGamesTags.map { tag -> tag.id }),
                topGamesGameOptions = Optional.presentIfNotNull(sort?.let {
                    // Built only when sort is non-null. With a null sort the whole options object
                    // is absent, so gameName and the platform context are not sent either. For
                    // example, sort = null with gameName = "x" produces no includeDirectory field.
                    GameOptions(
                        recommendationsContext = Optional.present(
                            RecommendationsContext(
                                platform = Optional.present(PLATFORM)
                            )
                        ),
                        includeDirectory = Optional.presentIfNotNull(
                            gameName
                        ),
                        sort = Optional.present(it.toGql())
                    )
                }),
                shouldIncludeMobileGames = includeTopGames,
                mobileGamesLimit = Optional.present(fetchCount),
                mobileGamesCursor = Optional.Absent,
                mobileGamesTags = Optional.present(
                    listOf(BROWSE_MOBILE_GAMES_IN_GAME_LISTING_EXPERIMENT_ID)
                ),
                mobileGamesGameOptions = Optional.present(
                    GameOptions(
                        locale =
                        Optional.present(localeUtil.getApiLanguageCodeFromLocale())
                    )
                )
            )
        , {
            // The parser receives the response for both lists together.
            topGamesQueryResponseParser.parseTopGamesWithTopMobileGamesQuery(it)
        })
    }
}
