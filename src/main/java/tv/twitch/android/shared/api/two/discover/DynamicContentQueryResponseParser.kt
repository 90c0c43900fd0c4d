/*
 * Turns a Discover tab GraphQL query result into an ordered list of content sections. Featured
 * streams become one autoplay carousel section placed first, then each shelf edge becomes a
 * section whose items are parsed by node type (stream, video, clip or game), and items that fail
 * to parse or whose style is unsupported are dropped. Playback access tokens found on streams are
 * stored in the access token repository under the stream's channel name. Each item carries
 * impression tracking info with a fresh random tracking id, and the injected vertical cards flag
 * decides both shelf style and shelf order.
 */
package tv.twitch.android.shared.api.two.discover

import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.apollo.schema.CoreClipModelParser
import tv.twitch.android.core.apollo.schema.CoreGameModelParser
import tv.twitch.android.core.apollo.schema.CoreStreamModelParser
import tv.twitch.android.core.apollo.schema.CoreVodModelParser
import tv.twitch.android.core.apollo.schema.VideoAccessTokenParser
import tv.twitch.android.models.CollectionVodModel
import tv.twitch.android.models.ContentType
import tv.twitch.android.models.Discover
import tv.twitch.android.models.Discover.ClipRec
import tv.twitch.android.models.Discover.GameRec
import tv.twitch.android.models.Discover.LiveRec
import tv.twitch.android.models.Discover.VodRec
import tv.twitch.android.models.DiscoveryShelfTrackingInfo
import tv.twitch.android.models.DynamicContentItem
import tv.twitch.android.models.DynamicContentSection
import tv.twitch.android.models.DynamicContentSectionStyle
import tv.twitch.android.models.DynamicContentSectionStyle.AUTOPLAY_CAROUSEL
import tv.twitch.android.models.DynamicContentSectionStyle.LARGE_CAROUSEL
import tv.twitch.android.models.DynamicContentSectionStyle.VERTICAL_LIST_COMPACT
import tv.twitch.android.models.DynamicContentSectionStyle.VERTICAL_LIST_LARGE
import tv.twitch.android.models.DynamicContentSectionType
import tv.twitch.android.models.DynamicContentTrackingInfo
import tv.twitch.android.models.FeaturedSectionType
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.PartialVodModel
import tv.twitch.android.models.Playable
import tv.twitch.android.models.SourceType
import tv.twitch.android.models.base.VodModelBase
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.player.PlayableModelParser
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.DynamicContentQueryResponse
import tv.twitch.android.shared.manifest.fetcher.pub.PlaybackAccessTokenRepository
import tv.twitch.android.util.StringUtils
import tv.twitch.gql.DiscoveryTabQuery
import tv.twitch.gql.fragment.GameModelFragment

/**
 * The named boolean is fixed per instance, so one parser always applies the same shelf style and
 * ordering rules for every response it parses.
 */
class DynamicContentQueryResponseParser @Inject constructor(
    private val playableModelParser: PlayableModelParser,
    private val streamModelParser: CoreStreamModelParser,
    private val vodModelParser: CoreVodModelParser,
    private val clipModelParser: CoreClipModelParser,
    private val gameModelParser: CoreGameModelParser,
    private val shelfTitleParser: ShelfTitleParser,
    private val videoAccessTokenParser: VideoAccessTokenParser,
    private val accessTokenRepository: PlaybackAccessTokenRepository,
    @Named("DiscoverTabVerticalCardsExperimentEnabled") private val verticalCardsExperimentEnabled: Boolean,
) {

    /**
     * Shelf styles under which a stream node is kept; extractDiscoveryItem returns null for a
     * stream when the passed style is not in this set.
     */
    private val SUPPORTED_STYLES_STREAMS = setOf(
        AUTOPLAY_CAROUSEL,
        LARGE_CAROUSEL,
        VERTICAL_LIST_COMPACT,
        VERTICAL_LIST_LARGE,
    )

    /**
     * Shelf styles under which a video node is kept; the stream set differs from this one only by
     * AUTOPLAY_CAROUSEL.
     */
    private val SUPPORTED_STYLES_VODS = setOf(
        LARGE_CAROUSEL,
        VERTICAL_LIST_COMPACT,
        VERTICAL_LIST_LARGE,
    )

    /**
     * Shelf styles under which a clip node is kept.
     */
    private val SUPPORTED_STYLES_CLIPS = setOf(
        LARGE_CAROUSEL,
        VERTICAL_LIST_LARGE,
    )

    /**
     * Game nodes are kept only under LARGE_CAROUSEL, which is the style every shelf item is
     * checked against in parseDynamicContentQueryResponse, so as called there no node type is
     * filtered out by style.
     */
    private val SUPPORTED_STYLES_GAMES = setOf(
        LARGE_CAROUSEL,
    )

    /**
     * Builds the sections in a fixed order: the featured spotlight first, when it has at least one
     * item, then the shelves. If both featuredStreams and shelves are null, the response holds an
     * empty list.
     */
    fun parseDynamicContentQueryResponse(
        data: DiscoveryTabQuery.Data,
        requestId: String,
    ): DynamicContentQueryResponse {

        // Filled in place so the featured section always sits ahead of every shelf.
        val sections = mutableListOf<DynamicContentSection>()

        // Add the featured stream section, if exists
        val featuredStreamSpotlight = data.featuredStreams?.mapIndexedNotNull { index, streamEdge ->
            val streamModelFragment = streamEdge?.stream?.streamModelWithFreeformTagsFragment
            // Edges with no stream fragment yield null and are dropped, but the index still counts
            // them, so a valid stream at list index 1 after a null edge gets tracking position 1,
            // not 0.
            streamModelFragment?.let {
                // The token is parsed before the stream, but it is stored only if the stream
                // itself parses, keyed by that stream's channel name.
                val accessToken = videoAccessTokenParser.parsePlaybackAccessToken(
                    streamEdge?.stream?.featuredStreamAccessToken?.playbackAccessTokenFragment,
                )
                // A null result from the stream parser drops this edge from the spotlight.
                streamModelParser.parseStreamModel(
                    stream = streamModelFragment.streamModelFragment.streamModelWithoutChannelModelFragment,
                    channel = streamModelFragment.streamModelFragment.streamBroadcaster?.channelModelFragment,
                    adProperties = streamEdge?.stream?.broadcaster?.adPropertiesFragment,
                    freeformTagFragments = streamModelFragment.freeformTags?.map { it.freeformTagFragment }.orEmpty(),
                )?.let { stream ->
                    accessToken?.let { accessTokenRepository.add(stream.channelName, it) }

                    // A missing sponsored flag is treated as not sponsored, which selects the
                    // backfill navigation tag.
                    DynamicContentItem(
                        trackingInfo = extractDiscoverFeaturedCarouselTrackingInfo(
                            position = index,
                            requestId = requestId,
                            sponsored = streamEdge?.isSponsored ?: false,
                            model = stream,
                        ),
                        item = stream,
                    )
                }
            }
        }.orEmpty()

        // No featured section is added when every featured edge was null or failed to parse.
        if (featuredStreamSpotlight.isNotEmpty()) {
            // The id is the list's hash code as text, so two responses with equal featured lists
            // produce the same section id.
            sections.add(
                DynamicContentSection(
                    id = data.featuredStreams?.hashCode().toString(),
                    sectionType = DynamicContentSectionType.FeaturedSection(FeaturedSectionType.FeaturedStreamSpotlight),
                    sectionStyle = AUTOPLAY_CAROUSEL,
                    items = featuredStreamSpotlight,
                ),
            )
        }

        // A null shelves object or null edges list adds no shelf sections at all.
        data.shelves?.edges?.let { edges ->

            // Create a list of discovery shelves containing a section and list of items each
            val discoveryShelves = edges.mapIndexedNotNull { sectionIndex, edge ->

                val trackingInfo = createShelfTrackingInfo(edge)

                // Items are always checked against LARGE_CAROUSEL here, whatever style the section
                // is finally given below; a null content edge list gives no items.
                val items = edge.node.content.edges?.mapIndexedNotNull { itemIndex, itemEdge ->
                    extractDiscoveryItem(
                        requestId,
                        sectionIndex,
                        itemIndex,
                        LARGE_CAROUSEL,
                        itemEdge,
                        trackingInfo,
                    )
                }.orEmpty()

                // Shelves with no usable items are dropped, while sectionIndex keeps counting
                // them, so tracked row positions can skip numbers.
                if (items.isEmpty()) {
                    null
                } else {
                    DynamicContentSection(
                        id = edge.node.id,
                        sectionType = createRecommendedSection(edge, trackingInfo),
                        // Default for feature flag off is LARGE_CAROUSEL
                        sectionStyle = if (verticalCardsExperimentEnabled) {
                            // Only the first item decides the style: a shelf starting with a game
                            // stays a carousel even if later items are streams, and any other
                            // first item gives a vertical list.
                            val firstItem = items.firstOrNull()?.item
                            if (firstItem is GameModel) {
                                LARGE_CAROUSEL
                            } else {
                                VERTICAL_LIST_LARGE
                            }
                        } else {
                            LARGE_CAROUSEL
                        },
                        items = items,
                    )
                }
            }

            // Sort the shelves into game sections, and everything else
            val (gameSection, rest) = discoveryShelves.partition { shelf ->
                // Default for feature flag off is empty
                if (verticalCardsExperimentEnabled) {
                    // Only game-led carousels move ahead. partition keeps the original relative
                    // order inside each group, so shelves [Stream, Game, Clip] with the flag on
                    // become [Game, Stream, Clip]. With the flag off every shelf lands in rest and
                    // the order is unchanged.
                    val firstItem = shelf.items.firstOrNull()?.item
                    firstItem is GameModel && shelf.sectionStyle == LARGE_CAROUSEL
                } else {
                    false
                }
            }
            // Add the game section first, then add remaining sections
            sections.addAll(gameSection)
            // Game shelves are added before the rest so they follow the featured section directly.
            sections.addAll(rest)
        }

        return DynamicContentQueryResponse(sections)
    }

    /**
     * Builds the recommendation section type from the shelf's tracking info and its parsed title
     * tokens.
     */
    private fun createRecommendedSection(
        edge: DiscoveryTabQuery.Edge,
        trackingInfo: DiscoveryShelfTrackingInfo,
    ) = DynamicContentSectionType.RecommendationSection(
        trackingInfo = trackingInfo,
        titleTokens = shelfTitleParser.parseTitleTokens(edge.node.title.shelfTitleFragment),
    )

    /**
     * Copies the shelf's reason and row fields once per shelf, so every item in that shelf shares
     * the same values.
     */
    private fun createShelfTrackingInfo(
        edge: DiscoveryTabQuery.Edge,
    ) = DiscoveryShelfTrackingInfo(
        reasonTarget = edge.node.trackingInfo.reasonTarget,
        reasonTargetType = edge.node.trackingInfo.reasonTargetType,
        reasonType = edge.node.trackingInfo.reasonType,
        rowName = edge.node.trackingInfo.rowName,
    )

    /**
     * Featured items always report rowPosition 0 and section "carousel". The sponsored flag
     * chooses between the promo and backfill navigation tags.
     */
    private fun extractDiscoverFeaturedCarouselTrackingInfo(
        position: Int,
        requestId: String,
        sponsored: Boolean,
        model: StreamModel,
    ): DynamicContentTrackingInfo {
        // A new random UUID is drawn on every call, so parsing the same response twice gives
        // different item tracking ids.
        return ItemImpressionTrackingInfo(
            itemTrackingId = UUID.randomUUID().toString(),
            section = "carousel",
            channelId = model.channel.id,
            contentType = ContentType.LIVE,
            navTag = if (sponsored) Discover.CarouselPromo else Discover.CarouselBackfill,
            itemPosition = position,
            rowPosition = 0,
            requestId = requestId,
            categoryName = model.game,
            tags = model.tags,
        )
    }

    @Suppress("LongParameterList")
    private fun extractDiscoveryItem(
        requestId: String,
        sectionIndex: Int,
        itemIndex: Int,
        style: DynamicContentSectionStyle,
        edge: DiscoveryTabQuery.Edge1?,
        info: DiscoveryShelfTrackingInfo,
    ): DynamicContentItem<*>? {
        // A null edge or node falls through to the else branch and yields no item.
        val node = edge?.node
        // Node types are tested in the order stream, video, clip, game, and the first non-null
        // fragment decides the branch, so later fragments on the same node are ignored.
        val extracted = when {
            node?.onStream != null -> {
                if (style in SUPPORTED_STYLES_STREAMS) {
                    val streamModel = streamModelParser.parseStreamModel(
                        stream = node.onStream?.streamModelWithFreeformTagsFragment
                            ?.streamModelFragment?.streamModelWithoutChannelModelFragment,
                        channel = node.onStream?.streamModelWithFreeformTagsFragment
                            ?.streamModelFragment?.streamBroadcaster?.channelModelFragment,
                        adProperties = node.onStream?.broadcaster?.adPropertiesFragment,
                        freeformTagFragments = node.onStream?.streamModelWithFreeformTagsFragment?.freeformTags
                            ?.map { it.freeformTagFragment }.orEmpty(),
                    )
                    // apply returns the stream model unchanged; storing its access token is only a
                    // side effect and is skipped when the token does not parse.
                    streamModel?.apply {
                        videoAccessTokenParser
                            .parsePlaybackAccessToken(node.onStream?.contentShelfAccessToken?.playbackAccessTokenFragment)
                            ?.let { accessToken ->
                                accessTokenRepository.add(channelName, accessToken)
                            }
                    }
                } else {
                    null
                }
            }
            node?.onVideo != null -> {
                if (style in SUPPORTED_STYLES_VODS) {
                    vodModelParser.parseVodModel(node.onVideo?.vodModelFragment)
                } else {
                    null
                }
            }
            node?.onClip != null -> {
                if (style in SUPPORTED_STYLES_CLIPS) {
                    clipModelParser.parseClipModel(node.onClip?.clipModelFragment)
                } else {
                    null
                }
            }
            node?.onGame != null -> {
                if (style in SUPPORTED_STYLES_GAMES) {
                    createGame(node.onGame?.gameModelFragment)
                } else {
                    null
                }
            }
            else -> null
        }
        // The tracking info receives the parsed model, not the raw node, so content type, tags and
        // ids come from the model's runtime type.
        return extracted?.let { item ->
            DynamicContentItem(
                trackingInfo = extractDiscoveryShelfTrackingInfo(
                    requestId = requestId,
                    sectionIndex = sectionIndex,
                    itemIndex = itemIndex,
                    info = info,
                    edge = edge,
                    item = item,
                ),
                item = item,
            )
        }
    }

    /**
     * Combines shelf-level reason fields, item position, edge-level tracking, campaign and source
     * data with values taken from the model. channelId is filled only for Playable items.
     */
    @Suppress("LongParameterList")
    private fun extractDiscoveryShelfTrackingInfo(
        requestId: String,
        sectionIndex: Int,
        itemIndex: Int,
        info: DiscoveryShelfTrackingInfo,
        edge: DiscoveryTabQuery.Edge1?,
        item: Any,
    ) = ItemImpressionTrackingInfo(
        categoryName = extractCategoryName(item),
        gameId = maybeExtractGameId(item),
        vodId = maybeExtractVodId(item),
        modelTrackingId = edge?.trackingID,
        itemTrackingId = UUID.randomUUID().toString(),
        section = "discover",
        channelId = (item as? Playable)?.let { playableModelParser.getChannelId(it) },
        contentType = extractContentType(item),
        rowPosition = sectionIndex,
        itemPosition = itemIndex,
        reasonType = info.reasonType,
        reasonTarget = info.reasonTarget,
        reasonTargetType = info.reasonTargetType,
        rowName = info.rowName,
        requestId = requestId,
        navTag = extractDiscoverNavigationTag(item),
        tags = extractTags(item),
        promotionsCampaignId = edge?.promotionsCampaignID,
        sourceType = extractSourceType(edge?.sourceType),
    )

    /**
     * Any type outside the four listed falls back to LiveRec.
     */
    private fun extractDiscoverNavigationTag(
        item: Any,
    ) = when (item) {
        is GameModel -> GameRec
        is StreamModel -> LiveRec
        is ClipModel -> ClipRec
        is VodModel -> VodRec
        else -> LiveRec
    }

    /**
     * Unlike the navigation tag, an unmatched type maps to UNKNOWN rather than LIVE.
     */
    private fun extractContentType(
        item: Any,
    ) = when (item) {
        is GameModel -> ContentType.GAME
        is StreamModel -> ContentType.LIVE
        is ClipModel -> ContentType.CLIP
        is VodModel -> ContentType.VOD
        else -> ContentType.UNKNOWN
    }

    /**
     * Null for anything that is not a game; a game's id is returned as a string.
     */
    private fun maybeExtractGameId(item: Any) = (item as? GameModel)?.id?.toString()

    /**
     * Branches are tested top to bottom and the first match wins, so a type matching several
     * branches takes the earliest. A clip's vodId is returned as is, while the other branches pass
     * the id through StringUtils.removeVodId; a null CollectionVodModel id gives null.
     */
    private fun maybeExtractVodId(item: Any) =
        when (item) {
            is ClipModel -> item.vodId
            is CollectionVodModel -> item.id?.let { StringUtils.removeVodId(it) }
            is PartialVodModel -> StringUtils.removeVodId(item.vodId)
            is VodModelBase -> StringUtils.removeVodId(item.id)
            else -> null
        }

    /**
     * A null source type or any value other than the four listed maps to UnknownSourceType.
     */
    private fun extractSourceType(sourceType: tv.twitch.gql.type.SourceType?) =
        when (sourceType) {
            tv.twitch.gql.type.SourceType.PROMOTION -> SourceType.Promotion
            tv.twitch.gql.type.SourceType.RECOMMENDED -> SourceType.Recommended
            tv.twitch.gql.type.SourceType.SPONSORED -> SourceType.Sponsored
            tv.twitch.gql.type.SourceType.POPULAR -> SourceType.Popular
            else -> SourceType.UnknownSourceType
        }

    /**
     * Streams report their game as the category, games report their own name, and all other types
     * report none.
     */
    private fun extractCategoryName(item: Any): String? {
        return when (item) {
            // If this is a stream model base, then it will have a "game" value
            is StreamModelBase -> item.game
            is GameModel -> item.name
            // else, this field is N/A
            else -> null
        }
    }

    /**
     * Video and clip items get an empty tag list rather than null.
     */
    private fun extractTags(item: Any): List<Tag> {
        return when (item) {
            // If it's a stream model, it has tags
            is StreamModel -> item.tags
            // If it's a GameModel, it has tags
            is GameModel -> item.tags
            else -> emptyList()
        }
    }

    /**
     * Returns whatever the game parser yields, so a null fragment or failed parse drops the game
     * item upstream.
     */
    private fun createGame(gameModelFragment: GameModelFragment?): GameModel? = gameModelParser.parseGameModel(gameModelFragment)
}
