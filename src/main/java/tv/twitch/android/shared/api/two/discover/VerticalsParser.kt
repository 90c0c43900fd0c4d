/*
 * Turns the GraphQL responses for a vertical directory and its sub-directories into the app's
 * directory models, which nest shelf groups, shelves and content nodes. Each public method walks
 * groups, then shelves, then the edges of each shelf. Any level that fails to parse or ends up
 * empty is dropped, and a running shelf index is threaded through so that every kept shelf gets a
 * contiguous row position. Every content node carries impression tracking info built from its edge
 * position, that row position, a section chosen by whether the shelf has a category context, and a
 * NavTag from the caller's provider. Titles go through ShelfTitleParser, and model fragments go
 * through the injected core parsers.
 */
package tv.twitch.android.shared.api.two.discover

import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.core.apollo.schema.CoreGameModelParser
import tv.twitch.android.core.apollo.schema.CoreStreamModelParser
import tv.twitch.android.core.apollo.schema.CoreTagModelParser
import tv.twitch.android.core.apollo.schema.CoreVodModelParser
import tv.twitch.android.models.ContentType
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.esports.EsportsTrackingSection
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.ContentContext
import tv.twitch.android.shared.api.pub.ContentNodeType
import tv.twitch.android.shared.api.pub.ShelfContentMetadata
import tv.twitch.android.shared.api.pub.ShelfType
import tv.twitch.android.shared.api.pub.VerticalDirectoryResponseModel
import tv.twitch.android.shared.api.pub.VerticalShelf
import tv.twitch.android.shared.api.pub.VerticalShelfContent
import tv.twitch.android.shared.api.pub.VerticalShelfContentNode
import tv.twitch.android.shared.api.pub.VerticalShelfGroup
import tv.twitch.android.util.NullableUtils
import tv.twitch.gql.VerticalDirectoryQuery
import tv.twitch.gql.VerticalSubDirectoryQuery
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.fragment.TagModelFragment
import tv.twitch.gql.fragment.VerticalShelfFragment
import tv.twitch.gql.fragment.VerticalShelfGroupFragment
import tv.twitch.gql.type.VerticalShelfType

/**
 * Holds no state besides the injected parsers; the running shelf index lives in locals of each
 * public call, so one instance can parse many responses.
 */
class VerticalsParser @Inject constructor(
    private val streamModelParser: CoreStreamModelParser,
    private val gameModelParser: CoreGameModelParser,
    private val vodModelParser: CoreVodModelParser,
    private val tagModelParser: CoreTagModelParser,
    private val shelfTitleParser: ShelfTitleParser,
) {

    /**
     * Returns null when the response has no verticalSubDirectory. Category selector shelves are
     * filtered out here. Groups whose context contains categoryId come out with hideShelf false.
     * The provider receives the node type, whether the shelf has a category context, and
     * hasBackButton, which is always true on this path.
     */
    fun parseVerticalSubDirectory(
        data: VerticalSubDirectoryQuery.Data,
        categoryId: String,
        navTagProvider: (ContentNodeType, Boolean, Boolean) -> NavTag
    ): VerticalDirectoryResponseModel.SubDirectory? {
        return data.verticalSubDirectory?.let { verticalSubDirectory ->
            var currentShelfIndex = 0
            // currentShelfIndex grows only by the shelf count of groups that parse. If the first
            // group keeps 2 shelves and the second group is dropped, the third group's shelves
            // start at offset 2.
            val shelfGroups = verticalSubDirectory.shelfGroups?.mapNotNull { shelfGroup ->
                parseShelfGroup(
                    shelfGroup = shelfGroup.verticalShelfGroupFragment,
                    filterShelfTypes = setOf(ShelfType.Categories),
                    categoryIds = setOf(categoryId),
                    currentShelfIndex = currentShelfIndex,
                    hasBackButton = true,
                    navTagProvider = navTagProvider
                ).also { parsedGroup ->
                    parsedGroup?.let { currentShelfIndex += it.shelves.size }
                }
            }.orEmpty()

            // Title and subtitle are required at directory level and parsed directly, unlike the
            // optional group titles.
            val title = shelfTitleParser.parseTitleTokens(verticalSubDirectory.title.shelfTitleFragment)
            val subtitle = shelfTitleParser.parseTitleTokens(verticalSubDirectory.subtitle.shelfTitleFragment)
            // Context entries that are neither a game nor a tag, or whose model fails to parse,
            // are dropped rather than failing the whole sub-directory.
            val contentContext = verticalSubDirectory.contentContext?.mapNotNull { parseSubDirectoryContextContext(it) }.orEmpty()
            VerticalDirectoryResponseModel.SubDirectory(
                verticalSubDirectory.id,
                shelfGroups,
                title,
                subtitle,
                verticalSubDirectory.trackingID,
                contentContext
            )
        }
    }

    /**
     * Returns null when verticalDirectory is absent. Unlike the sub-directory path, nothing is
     * filtered, so category selector shelves stay, and hasBackButton is false for every node.
     */
    fun parseVerticalDirectory(
        data: VerticalDirectoryQuery.Data,
        navTagProvider: (ContentNodeType, Boolean, Boolean) -> NavTag
    ): VerticalDirectoryResponseModel.TopLevelDirectory? {
        return data.verticalDirectory?.let { verticalDirectory ->
            var currentShelfIndex = 0
            // The index counting matches the sub-directory path: only groups that parse advance
            // currentShelfIndex, by the number of shelves they kept.
            val shelfGroups = verticalDirectory.shelfGroups?.mapNotNull { shelfGroup ->
                parseShelfGroup(
                    shelfGroup = shelfGroup.verticalShelfGroupFragment,
                    filterShelfTypes = setOf(),
                    categoryIds = setOf(),
                    currentShelfIndex = currentShelfIndex,
                    hasBackButton = false,
                    navTagProvider = navTagProvider
                ).also { parsedGroup ->
                    parsedGroup?.let { currentShelfIndex += it.shelves.size }
                }
            }.orEmpty()
            val title = shelfTitleParser.parseTitleTokens(verticalDirectory.title.shelfTitleFragment)
            val subtitle = shelfTitleParser.parseTitleTokens(verticalDirectory.subtitle.shelfTitleFragment)
            VerticalDirectoryResponseModel.TopLevelDirectory(
                verticalDirectory.id,
                shelfGroups,
                title,
                subtitle,
                verticalDirectory.trackingID
            )
        }
    }

    /**
     * Returns null when no shelf survives parsing. The callers then neither keep the group nor
     * advance their shelf index for it.
     */
    private fun parseShelfGroup(
        shelfGroup: VerticalShelfGroupFragment,
        filterShelfTypes: Set<ShelfType>,
        categoryIds: Set<String>,
        currentShelfIndex: Int,
        hasBackButton: Boolean,
        navTagProvider: (ContentNodeType, Boolean, Boolean) -> NavTag
    ): VerticalShelfGroup? {
        val context: List<ContentContext> = shelfGroup.contentContext?.mapNotNull {
            parseShelfGroupContentContext(it)
        }.orEmpty()
        // Group title and subtitle are optional and stay null when the fragment is missing.
        val title = shelfGroup.title?.shelfTitleFragment?.let { shelfTitleParser.parseTitleTokens(it) }
        val subtitle = shelfGroup.subtitle?.shelfTitleFragment?.let { shelfTitleParser.parseTitleTokens(it) }
        // Each parsed shelf gets the next index after the shelves parsed before it
        var parsedShelfCount = 0
        // With currentShelfIndex 4 and shelves [valid, dropped, valid], the kept shelves get
        // offsets 4 and 5, because a dropped shelf does not increment parsedShelfCount.
        val shelves = shelfGroup.shelves?.mapNotNull { shelf ->
            parseShelves(
                shelf = shelf,
                filterShelfTypes = filterShelfTypes,
                indexOffset = currentShelfIndex + parsedShelfCount,
                hasBackButton = hasBackButton,
                navTagProvider = navTagProvider
            )?.also { parsedShelfCount++ }
        }.orEmpty()
        return if (shelves.isNotEmpty()) {
            // hideShelf is true unless some group context id is in categoryIds. With the empty set
            // passed by parseVerticalDirectory, that test matches nothing, so hideShelf is true
            // there.
            VerticalShelfGroup(
                shelfGroup.id,
                context,
                shelves,
                title,
                subtitle,
                shelfGroup.trackingID,
                hideShelf = context.none { contentContext ->
                    categoryIds.contains(contentContext.id)
                }
            )
        } else {
            null
        }
    }


    /**
     * Returns null in three cases: the shelf type is unknown, the type is in filterShelfTypes, or
     * the shelf yields no content nodes.
     */
    private fun parseShelves(
        shelf: VerticalShelfGroupFragment.Shelf,
        filterShelfTypes: Set<ShelfType>,
        indexOffset: Int,
        hasBackButton: Boolean,
        navTagProvider: (ContentNodeType, Boolean, Boolean) -> NavTag
    ): VerticalShelf? {
        val shelfFragment = shelf.verticalShelfFragment
        val shelfType = convertShelfType(shelfFragment.type)
        return if (shelfType != null && !filterShelfTypes.contains(shelfType)) {
            val shelfContentContext = shelfFragment.contentContext.orEmpty().mapNotNull {
                parseShelfContentContext(it)
            }

            // A single category context anywhere in the shelf's context switches the tracking
            // section for all of its nodes, and the same flag is also passed to navTagProvider.
            val hasCategoryContext = shelfContentContext.any { it is ContentContext.CategoryContext }
            val trackingSection = if (hasCategoryContext) {
                EsportsTrackingSection.GameSpecific
            } else {
                EsportsTrackingSection.TopLive
            }

            // indexOffset becomes each node's row position, so all nodes in one shelf share the
            // same row.
            val content = shelfFragment.content.parseForContentType(
                shelfType,
                hasCategoryContext,
                indexOffset,
                trackingSection.trackingStr,
                hasBackButton,
                shelfContentContext,
                navTagProvider
            )
            if (content != null) {
                // Category selector shelves always get null title and subtitle, but
                // fallbackLocalizedTitle is still read from the title fragment for every shelf
                // type.
                VerticalShelf(
                    shelfFragment.id,
                    shelfContentContext,
                    content,
                    shelfFragment.title?.let { title ->
                        if (shelfType == ShelfType.Categories) {
                            null
                        } else {
                            title.shelfTitleFragment?.let { shelfTitleParser.parseTitleTokens(it) }
                        }
                    },
                    shelfFragment.subtitle?.let { subtitle ->
                        if (shelfType == ShelfType.Categories) {
                            null
                        } else {
                            subtitle.shelfTitleFragment?.let { shelfTitleParser.parseTitleTokens(it) }
                        }
                    },
                    shelfFragment.trackingID,
                    shelfType,
                    shelfFragment.title?.shelfTitleFragment?.fallbackLocalizedTitle
                )
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Returns null when there are no edges or when no edge turns into a node. Otherwise it keeps
     * the page info and cursor needed to load more.
     */
    private fun VerticalShelfFragment.Content.parseForContentType(
        shelfType: ShelfType,
        hasCategoryContext: Boolean,
        indexOffset: Int,
        trackingSection: String,
        hasBackButton: Boolean,
        shelfContentContext: List<ContentContext>,
        navTagProvider: (ContentNodeType, Boolean, Boolean) -> NavTag
    ): VerticalShelfContent? {
        val verticalShelfEdges = this.edges

        // Null and empty edge lists are treated alike and produce no content, which makes
        // parseShelves drop the shelf.
        return if (verticalShelfEdges.isNullOrEmpty()) {
            null
        } else {
            val hasNextPage = this.pageInfo.hasNextPage
            // The cursor comes from the last raw edge, whether or not that edge yields a node.
            val endCursor = verticalShelfEdges.last().cursor
            // index is the edge's position in the raw list, so dropped edges leave gaps. For edges
            // [video, unrecognized, stream] in a Collection shelf, the kept nodes get item
            // positions 0 and 2.
            val verticalShelfContentNodes = verticalShelfEdges.mapIndexedNotNull { index, category ->
                val trackingId = category.trackingID
                val node = category.node

                val video = node?.onVideo
                val stream = node?.onStream
                val game = node?.onGame
                val tagContext = node?.onTag
                // The checks run in order, video first, then stream, game and tag. navTagProvider
                // is invoked before the model is parsed, so it runs even for nodes that are then
                // dropped.
                when {
                    video != null -> video.createReplayContentNode(
                        index,
                        trackingSection,
                        indexOffset,
                        trackingId,
                        navTagProvider(ContentNodeType.Vod, hasCategoryContext, hasBackButton)
                    )
                    // Stream nodes are kept only in Streams, Collection and Profiles shelves. In
                    // Replays or Categories shelves they are dropped.
                    stream != null -> when (shelfType) {
                        ShelfType.Streams, ShelfType.Collection -> stream.createStreamContentNode(
                            index,
                            trackingSection,
                            indexOffset,
                            trackingId,
                            navTagProvider(ContentNodeType.Stream, hasCategoryContext, hasBackButton)
                        )
                        ShelfType.Profiles -> stream.createProfileContentNode(
                            index,
                            trackingSection,
                            indexOffset,
                            trackingId,
                            navTagProvider(ContentNodeType.Profile, hasCategoryContext, hasBackButton)
                        )
                        else -> null
                    }
                    // Game nodes also need the edge's metadata, which is parsed into
                    // ShelfContentMetadata here.
                    game != null -> {
                        val navTag = navTagProvider(ContentNodeType.Game, hasCategoryContext, hasBackButton)
                        game.createCategoryContentNode(
                            index,
                            trackingSection,
                            indexOffset,
                            trackingId,
                            category.metadata.createShelfContentMetadata(),
                            navTag
                        )
                    }
                    // Tag nodes receive the shelf's context because they take their game from a
                    // category context.
                    tagContext != null -> tagContext.createTagContentNode(
                        index,
                        trackingSection,
                        indexOffset,
                        trackingId,
                        navTagProvider(ContentNodeType.Tag, hasCategoryContext, hasBackButton),
                        shelfContentContext
                    )
                    else -> null
                }
            }
            if (verticalShelfContentNodes.isNotEmpty()) {
                VerticalShelfContent(
                    hasNextPage,
                    endCursor,
                    verticalShelfContentNodes,
                    shelfType
                )
            } else {
                null
            }
        }
    }

    /**
     * A tag node needs a category context on its shelf, and the game of the first one found is
     * used. Without one, or when the tag fails to parse, the node is null.
     */
    private fun VerticalShelfFragment.OnTag.createTagContentNode(
        index: Int,
        trackingSection: String,
        indexOffset: Int,
        trackingId: String,
        navTag: NavTag,
        shelfContentContext: List<ContentContext>
    ): VerticalShelfContentNode.Tag? {
        val gameModel = shelfContentContext.asSequence()
            .mapNotNull { it as? ContentContext.CategoryContext }
            .firstOrNull()
            ?.gameModel
        return if (gameModel != null) {
            val tagModel = tagModelParser.parseTagModel(this.tagModelFragment)
            if (tagModel != null) {
                val impressionInfo = createItemImpressionTrackingInfoForTag(
                    tagModel,
                    gameModel,
                    index,
                    trackingSection,
                    indexOffset,
                    trackingId,
                    navTag
                )
                VerticalShelfContentNode.Tag(tagModel, gameModel, impressionInfo)
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Null when the VOD fragment does not parse; the node is then skipped by the caller's
     * mapNotNull.
     */
    private fun VerticalShelfFragment.OnVideo.createReplayContentNode(
        index: Int,
        trackingSection: String,
        indexOffset: Int,
        trackingId: String,
        navTag: NavTag
    ): VerticalShelfContentNode.Replay? {
        val vodModel = vodModelParser.parseVodModel(this.vodModelFragment)
        return if (vodModel != null) {
            val impressionInfo = createItemImpressionTrackingInfoForReplay(
                vodModel,
                index,
                trackingSection,
                navTag,
                indexOffset,
                trackingId
            )
            VerticalShelfContentNode.Replay(vodModel, impressionInfo)
        } else {
            null
        }
    }

    /**
     * Null when the stream fragment does not parse. The node shares its tracking builder with
     * profile nodes and differs only in node class and in the NavTag type requested.
     */
    private fun VerticalShelfFragment.OnStream.createStreamContentNode(
        index: Int,
        trackingSection: String,
        indexOffset: Int,
        trackingId: String,
        navTag: NavTag
    ): VerticalShelfContentNode.LiveStream? {
        val streamModel = streamModelParser.parseStreamModel(this.streamModelWithFreeformTagsFragment)
        return if (streamModel != null) {
            val impressionInfo = createItemImpressionTrackingInfoForStream(
                streamModel,
                index,
                trackingSection,
                navTag,
                indexOffset,
                trackingId
            )
            VerticalShelfContentNode.LiveStream(streamModel, impressionInfo)
        } else {
            null
        }
    }

    /**
     * Builds the same StreamModel and tracking info as a live stream node, but wraps them as a
     * Profile; used only in Profiles shelves.
     */
    private fun VerticalShelfFragment.OnStream.createProfileContentNode(
        index: Int,
        trackingSection: String,
        indexOffset: Int,
        trackingId: String,
        navTag: NavTag
    ): VerticalShelfContentNode.Profile? {
        val streamModel = streamModelParser.parseStreamModel(this.streamModelWithFreeformTagsFragment)
        return if (streamModel != null) {
            val impressionInfo = createItemImpressionTrackingInfoForStream(
                streamModel,
                index,
                trackingSection,
                navTag,
                indexOffset,
                trackingId
            )
            VerticalShelfContentNode.Profile(streamModel, impressionInfo)
        } else {
            null
        }
    }

    /**
     * The block builds the node from both the edge metadata and the parsed game model, so a
     * category node carries the shelf metadata alongside the game.
     */
    private fun VerticalShelfFragment.OnGame.createCategoryContentNode(
        index: Int,
        trackingSection: String,
        indexOffset: Int,
        trackingId: String,
        metadata: ShelfContentMetadata?,
        navTag: NavTag
    ): VerticalShelfContentNode.Category? {
        return NullableUtils.ifNotNull(metadata, gameModelParser.parseGameModel(this.gameModelFragment)) { shelfMetadata, gameModel ->
            val impressionInfo = createItemImpressionTrackingInfoForGame(
                gameModel,
                index,
                trackingSection,
                indexOffset,
                trackingId,
                navTag
            )
            VerticalShelfContentNode.Category(gameModel, shelfMetadata, impressionInfo)
        }
    }

    /**
     * A null receiver gives null. Otherwise the title is always parsed and the subtitle only when
     * its fragment is present.
     */
    private fun VerticalShelfFragment.Metadata?.createShelfContentMetadata(): ShelfContentMetadata? {
        return this?.let {
            ShelfContentMetadata(it.hasLive, it.title.shelfTitleFragment.let { fragment -> shelfTitleParser.parseTitleTokens(fragment) }, it.subtitle?.shelfTitleFragment?.let { subtitle -> shelfTitleParser.parseTitleTokens(subtitle) })
        }
    }

    /**
     * The three context parsers repeat the same logic because each takes a different generated
     * ContentContext type. A game is checked before a tag, and anything else yields null.
     */
    private fun parseShelfContentContext(contentContext: VerticalShelfFragment.ContentContext): ContentContext? {
        val onGame = contentContext.onGame
        val onTag = contentContext.onTag
        return when {
            onGame != null -> createCategoryContext(onGame.gameModelFragment)
            onTag != null -> createTagContext(onTag.tagModelFragment)
            else -> null
        }
    }

    /**
     * Same mapping as the shelf version, applied to the group-level generated context type.
     */
    private fun parseShelfGroupContentContext(contentContext: VerticalShelfGroupFragment.ContentContext): ContentContext? {
        val onGame = contentContext.onGame
        val onTag = contentContext.onTag
        return when {
            onGame != null -> createCategoryContext(onGame.gameModelFragment)
            onTag != null -> createTagContext(onTag.tagModelFragment)
            else -> null
        }
    }

    /**
     * Same mapping again, applied to the sub-directory's generated context type.
     */
    private fun parseSubDirectoryContextContext(contentContext: VerticalSubDirectoryQuery.ContentContext): ContentContext? {
        val onGame = contentContext.onGame
        val onTag = contentContext.onTag
        return when {
            onGame != null -> createCategoryContext(onGame.gameModelFragment)
            onTag != null -> createTagContext(onTag.tagModelFragment)
            else -> null
        }
    }

    /**
     * Null when the game fragment fails to parse, so callers using mapNotNull drop that context
     * entry.
     */
    private fun createCategoryContext(gameModelFragment: GameModelFragment): ContentContext.CategoryContext? {
        return gameModelParser.parseGameModel(gameModelFragment)
            ?.let { ContentContext.CategoryContext(it) }
    }

    /**
     * Null when the tag fragment fails to parse; the entry is then dropped like an unparsed
     * category.
     */
    private fun createTagContext(tagModelFragment: TagModelFragment): ContentContext.TagContext? {
        return tagModelParser.parseTagModel(tagModelFragment)
            ?.let { ContentContext.TagContext(it) }
    }

    /**
     * The when has no else branch, so a new VerticalShelfType constant stops this from compiling
     * until it is mapped. UNKNOWN__ maps to null, which drops the shelf.
     */
    private fun convertShelfType(type: VerticalShelfType): ShelfType? {
        return when(type) {
            VerticalShelfType.CATEGORY_SELECTOR -> ShelfType.Categories
            VerticalShelfType.LIVE_MATCHES -> ShelfType.Streams
            VerticalShelfType.LIVE_PROS -> ShelfType.Profiles
            VerticalShelfType.REPLAYS -> ShelfType.Replays
            VerticalShelfType.COLLECTION -> ShelfType.Collection
            VerticalShelfType.UNKNOWN__ -> null
        }
    }

    /**
     * itemTrackingId falls back to a fresh random UUID when the model has no tracking info, so
     * reparsing the same response gives different ids. itemPosition is the edge index, and
     * rowPosition is the shelf offset.
     */
    private fun createItemImpressionTrackingInfoForGame(
        model: GameModel,
        index: Int,
        trackingSection: String,
        indexOffset: Int,
        trackingId: String,
        navTag: NavTag,
    ): ItemImpressionTrackingInfo {
        return ItemImpressionTrackingInfo(
            itemTrackingId = model.trackingInfo?.itemTrackingId ?: UUID.randomUUID().toString(),
            section = trackingSection,
            modelTrackingId = trackingId,
            gameId = model.id.toString(),
            channelId = model.trackingInfo?.channelId,
            itemPosition = index,
            rowPosition = indexOffset,
            contentType = ContentType.GAME,
            navTag = navTag,
            categoryName = model.name,
        )
    }

    /**
     * Always uses a random item id and no channel. gameId and categoryName come from the shelf's
     * category context game, and tags holds just this one tag.
     */
    private fun createItemImpressionTrackingInfoForTag(
        tag: CuratedTag,
        model: GameModel,
        index: Int,
        trackingSection: String,
        indexOffset: Int,
        trackingId: String,
        navTag: NavTag,
    ): ItemImpressionTrackingInfo {
        return ItemImpressionTrackingInfo(
            itemTrackingId = UUID.randomUUID().toString(),
            section = trackingSection,
            modelTrackingId = trackingId,
            gameId = model.id.toString(),
            channelId = null,
            itemPosition = index,
            rowPosition = indexOffset,
            contentType = ContentType.TAG,
            navTag = navTag,
            categoryName = model.name,
            tags = listOf(tag),
        )
    }

    /**
     * Sets no gameId. The category name is the stream's game field, and the tags are copied from
     * the stream model.
     */
    private fun createItemImpressionTrackingInfoForStream(
        model: StreamModel,
        index: Int,
        trackingSection: String,
        navTag: NavTag,
        indexOffset: Int,
        trackingId: String,
    ): ItemImpressionTrackingInfo {
        return ItemImpressionTrackingInfo(
            itemTrackingId = model.trackingInfo?.itemTrackingId ?: UUID.randomUUID().toString(),
            section = trackingSection,
            modelTrackingId = trackingId,
            channelId = model.trackingInfo?.channelId,
            itemPosition = index,
            rowPosition = indexOffset,
            contentType = ContentType.LIVE,
            navTag = navTag,
            categoryName = model.game,
            tags = model.tags,
        )
    }

    /**
     * Sets vodId from the model. channelId is null when the VOD has no channel, and the category
     * name and tags come from the VOD.
     */
    private fun createItemImpressionTrackingInfoForReplay(
        model: VodModel,
        index: Int,
        trackingSection: String,
        navTag: NavTag,
        indexOffset: Int,
        trackingId: String,
    ): ItemImpressionTrackingInfo {
        // A video carries no backend tracking id, so a random one is used, as for tags.
        return ItemImpressionTrackingInfo(
            itemTrackingId = UUID.randomUUID().toString(),
            section = trackingSection,
            modelTrackingId = trackingId,
            vodId = model.id,
            channelId = model.channel?.id,
            itemPosition = index,
            rowPosition = indexOffset,
            contentType = ContentType.VOD,
            navTag = navTag,
            categoryName = model.game,
            tags = model.tags,
        )
    }
}
