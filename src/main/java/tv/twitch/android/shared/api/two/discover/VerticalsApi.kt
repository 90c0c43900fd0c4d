package tv.twitch.android.shared.api.two.discover

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.models.Esports
import tv.twitch.android.models.EsportsSubDirectory
import tv.twitch.android.models.NavTag
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment
import tv.twitch.android.shared.api.pub.ContentNodeType
import tv.twitch.android.shared.api.pub.IVerticalsApi
import tv.twitch.android.shared.api.pub.VerticalDirectoryResponseModel
import tv.twitch.gql.VerticalDirectoryQuery
import tv.twitch.gql.VerticalSubDirectoryQuery
import tv.twitch.gql.type.RecommendationsContext
import tv.twitch.gql.type.VerticalSubDirectoryContentContext

class VerticalsApi @Inject constructor(
    private val verticalsParser: VerticalsParser,
    private val graphQlService: GraphQlService,
    private val localeUtil: LocaleUtil,
    private val freeformTagsExperiment: FreeformTagsExperiment
) : IVerticalsApi {

    /**
     * Both esports entry points share ESPORTS_VERTICAL_ID and the getNavTagForEsports mapping, so
     * their tags stay consistent.
     */
    override fun getEsportsDirectory(): Single<VerticalDirectoryResponseModel> {
        return getVerticalDirectory(ESPORTS_VERTICAL_ID, ::getNavTagForEsports)
    }

    override fun getEsportsSubdirectory(categoryId: String): Single<VerticalDirectoryResponseModel> {
        return getVerticalSubDirectory(ESPORTS_VERTICAL_ID, categoryId, ::getNavTagForEsports)
    }

    override fun getVerticalDirectory(
        verticalId: String,
        navTagProvider: (ContentNodeType, Boolean, Boolean) -> NavTag?
    ): Single<VerticalDirectoryResponseModel> {
        // Asks for at least one and at most 50 items per shelf. The freeform-tags flag is read
        // again on every call, so a change in the experiment applies from the next request.
        return graphQlService.singleForQuery(VerticalDirectoryQuery(
            verticalId,
            recommendationsContext = getRecommendationsContext(),
            contentMin = 1,
            contentMax = 50,
            includesFreeformTags = freeformTagsExperiment.isFreeformTagsEnabled()
        ), { data -> verticalsParser.parseVerticalDirectory(data, navTagProvider) })
    }

    private fun getVerticalSubDirectory(
        verticalId: String,
        categoryId: String,
        navTagProvider: (ContentNodeType, Boolean, Boolean) -> NavTag?
    ): Single<VerticalDirectoryResponseModel> {
        // The category is sent as a one-element list to narrow the sub-directory, and the same
        // categoryId is passed to the parser.
        return graphQlService.singleForQuery(VerticalSubDirectoryQuery(
            id = verticalId,
            contentContext = Optional.Present(VerticalSubDirectoryContentContext(Optional.Present(listOf(categoryId)))),
            recommendationsContext = getRecommendationsContext(),
            contentMin = 1,
            contentMax = 50,
            includesFreeformTags = freeformTagsExperiment.isFreeformTagsEnabled()
        ), { data -> verticalsParser.parseVerticalSubDirectory(data, categoryId, navTagProvider) })
    }

    /**
     * Built fresh for each request so the current locale country code is sent; the platform is
     * always "android".
     */
    private fun getRecommendationsContext() = RecommendationsContext(
        platform = Optional.Present("android"),
        country = Optional.Present(localeUtil.getCountryCode())
    )

    /**
     * Maps a content node to its esports tag. Stream and Vod pick a game-specific or top-live tag
     * from isGameSpecific. With hasTagFilters, Stream, Vod and Profile tags are re-rooted under
     * EsportsSubDirectory, while Game always gets TopLiveGameShelf.
     */
    internal fun getNavTagForEsports(type: ContentNodeType, isGameSpecific: Boolean, hasTagFilters: Boolean): NavTag {
        return when (type) {
            ContentNodeType.Stream -> {
                val tag: NavTag = if (isGameSpecific) Esports.GameSpecificLiveMatches else Esports.TopLiveLiveMatches
                if (hasTagFilters) tag.withRoot(EsportsSubDirectory) else tag
            }
            ContentNodeType.Vod -> {
                val tag: NavTag = if (isGameSpecific) Esports.GameSpecificReplays else Esports.TopLiveReplays
                if (hasTagFilters) tag.withRoot(EsportsSubDirectory) else tag
            }
            ContentNodeType.Game -> Esports.TopLiveGameShelf
            ContentNodeType.Profile -> {
                val tag: NavTag = Esports.GameSpecificProPlayers
                if (hasTagFilters) tag.withRoot(EsportsSubDirectory) else tag
            }
            // Tag nodes have no esports tag, so any call with Tag throws instead of returning a
            // tag.
            ContentNodeType.Tag -> throw IllegalArgumentException("Unsupported type $type in Esports")
        }
    }

    companion object {
        /**
         * Vertical ID used by both esports requests.
         */
        const val ESPORTS_VERTICAL_ID = "8f3299c1-ff8d-4cfd-b6a2-3bc10d7bc68d"
    }
}
