/*
 * Turns GraphQL search, tag, user and follow responses into the app's search models, dropping any
 * entry whose model parse returns null. The injected Core*Parser collaborators build channel,
 * stream, game, vod, clip and tag models, and this class wraps the results in SectionResponse
 * items and section payloads. Each aggregate section is parsed on its own from the same
 * SearchForQuery data, so one missing section becomes a null field rather than failing the rest.
 * Every produced item gets a SearchTrackingInfo carrying the query, the current and previous
 * request ids, the page number and a sub-section. Besides the injected collaborators, no state is
 * kept between calls.
 */
package tv.twitch.android.api

import android.graphics.Color
import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.api.parsers.ScheduleParser
import tv.twitch.android.core.apollo.schema.CoreChannelModelParser
import tv.twitch.android.core.apollo.schema.CoreClipModelParser
import tv.twitch.android.core.apollo.schema.CoreGameModelParser
import tv.twitch.android.core.apollo.schema.CoreStreamModelParser
import tv.twitch.android.core.apollo.schema.CoreTagModelParser
import tv.twitch.android.core.apollo.schema.CoreVodModelParser
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.shared.search.pub.model.AggregateSearchResponseModel
import tv.twitch.android.shared.search.pub.model.CategoriesSectionSearchPayload
import tv.twitch.android.shared.search.pub.model.ChannelsSectionSearchPayload
import tv.twitch.android.shared.search.pub.model.ChannelsWithTagSectionSearchPayload
import tv.twitch.android.shared.search.pub.model.RelatedStreamsSearchPayload
import tv.twitch.android.shared.search.pub.model.SearchFollowResponse
import tv.twitch.android.shared.search.pub.model.SearchSectionTrackingInfo
import tv.twitch.android.shared.search.pub.model.SearchTrackingContentId
import tv.twitch.android.shared.search.pub.model.SearchTrackingInfo
import tv.twitch.android.shared.search.pub.model.SectionResponse
import tv.twitch.android.shared.search.pub.model.SubSection
import tv.twitch.android.shared.search.pub.model.VideosSectionSearchPayload
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.NullableUtils
import tv.twitch.gql.FollowInSearchMutation
import tv.twitch.gql.SearchApplicableTagsQuery
import tv.twitch.gql.SearchCategoriesQuery
import tv.twitch.gql.SearchCategoryTagsQuery
import tv.twitch.gql.SearchForQuery
import tv.twitch.gql.SearchLiveFreeformTagsInCategoryQuery
import tv.twitch.gql.SearchLiveFreeformTagsQuery
import tv.twitch.gql.SearchLiveTagsQuery
import tv.twitch.gql.SearchUserQuery
import tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.fragment.StreamModelWithoutChannelModelWithFreeformTagsFragment

/**
 * Holds only its injected collaborators. Each public method is an independent mapping from one
 * response type, and the methods can be called in any order.
 */
class SearchPayloadParser @Inject constructor(
    private val channelModelParser: CoreChannelModelParser,
    private val gameModelParser: CoreGameModelParser,
    private val vodModelParser: CoreVodModelParser,
    private val streamModelParser: CoreStreamModelParser,
    private val coreDateUtil: CoreDateUtil,
    private val tagModelParser: CoreTagModelParser,
    private val profileScheduleParser: ScheduleParser,
    private val clipModelParser: CoreClipModelParser,
    private val followResponseParser: FollowResponseParser,
    private val twitchAccountManager: TwitchAccountManager,
) {

    /**
     * Gives every item its own random UUID, so two items from the same request and page still get
     * distinct tracking ids while sharing requestId and pastRequestId.
     */
    private fun createSearchTrackingInfo(
        isLive: Boolean,
        pageNumber: Int,
        currentQuery: String,
        requestId: String,
        pastRequestId: String?,
        section: SubSection,
        contentId: SearchTrackingContentId,
    ): SearchTrackingInfo {
        return SearchTrackingInfo(
            UUID.randomUUID().toString(),
            isLive,
            pageNumber,
            currentQuery,
            requestId,
            pastRequestId,
            section,
            contentId
        )
    }

    /**
     * Runs the five section parsers over the same data and passes currentQuery through unchanged.
     * Related streams take no page number because their tracking info always uses page 0.
     */
    fun parseAggregateSearchResponseModel(
        searchForQuery: SearchForQuery.Data,
        pageNumber: Int,
        currentQuery: String,
        currentRequestId: String,
        pastRequestId: String?
    ) = AggregateSearchResponseModel(
        parseChannelsPayload(searchForQuery, pageNumber, currentQuery, currentRequestId, pastRequestId),
        parseChannelsWithTagPayload(searchForQuery, pageNumber, currentQuery, currentRequestId, pastRequestId),
        parseGamesPayload(searchForQuery, pageNumber, currentQuery, currentRequestId, pastRequestId),
        parseVideosPayload(searchForQuery, pageNumber, currentQuery, currentRequestId, pastRequestId),
        parseRelatedStreamsPayload(searchForQuery, currentQuery, currentRequestId, pastRequestId),
        currentQuery
    )

    /**
     * Returns null when searchFor or relatedLiveChannels is absent. An item survives only if both
     * its channel model and its stream model parse, so channels that are not live do not appear
     * here.
     */
    private fun parseRelatedStreamsPayload(
        data: SearchForQuery.Data,
        currentQuery: String,
        currentRequestId: String,
        pastRequestId: String?
    ): RelatedStreamsSearchPayload? {
        val relatedLiveChannels = data.searchFor?.relatedLiveChannels

        // The channel is parsed first with the active game name and id taken from the stream,
        // because the stream parser needs the finished channel model; a null at either step drops
        // the item through mapNotNull.
        return relatedLiveChannels?.let { relatedLiveChannelsModel ->
            val channels = relatedLiveChannels.items?.mapNotNull { streamItem ->
                channelModelParser.parseChannelModel(
                    channelModel = streamItem.channelModelWithoutStreamModelFragment,
                    activeGameName = streamItem.stream?.streamModelWithoutChannelModelFragment?.game?.name,
                    activeGameDbId = streamItem.stream?.streamModelWithoutChannelModelFragment?.game?.id?.toLong()
                )?.let { channelModel ->
                    streamModelParser.parseStreamModel(
                        stream = streamItem.stream?.streamModelWithoutChannelModelFragment,
                        channel = channelModel,
                        freeformTagFragments = streamItem.stream?.freeformTags?.map { freeformTag ->
                            freeformTag.freeformTagFragment
                        } ?: emptyList()
                    )?.let { streamModel ->
                        SectionResponse.Live(
                            streamModel = streamModel,
                            filteredTag = null,
                            searchTrackingInfo = createSearchTrackingInfo(
                                isLive = true,
                                pageNumber = 0,
                                currentQuery = currentQuery,
                                requestId = currentRequestId,
                                pastRequestId = pastRequestId,
                                section = SubSection.RelatedStreams,
                                contentId = SearchTrackingContentId.Channel(streamModel.channel.id.toString())
                            )
                        )
                    }
                }
            } ?: emptyList()

            // A missing score becomes Int.MAX_VALUE rather than null. A null items list gives an
            // empty streams list while keeping the payload itself.
            RelatedStreamsSearchPayload(
                streams = channels,
                score = relatedLiveChannelsModel.score ?: Int.MAX_VALUE
            )
        }
    }

    /**
     * Builds the category section from the aggregate search. Cursor and score come straight from
     * the games block, and a null items list becomes an empty list rather than a null payload.
     */
    fun parseGamesPayload(
        searchForQuery: SearchForQuery.Data,
        pageNumber: Int,
        currentQuery: String,
        requestId: String,
        pastRequestId: String?
    ): CategoriesSectionSearchPayload? {
        return searchForQuery.searchFor?.games?.let { games ->
            CategoriesSectionSearchPayload(
                categories = games.items?.mapNotNull { gameItem ->
                    createCategories(gameItem.gameModelFragment, pageNumber, currentQuery, requestId, pastRequestId)
                } ?: emptyList(),
                categoryCursor = games.cursor,
                score = games.score,
                hasNextPage = games.pageInfo.hasNextPage
            )
        }
    }

    /**
     * Builds the same payload from the dedicated category query. That response carries no score,
     * so score is null here, unlike the aggregate overload.
     */
    fun parseGamesPayload(
        searchCategoriesQuery: SearchCategoriesQuery.Data,
        pageNumber: Int,
        currentQuery: String,
        requestId: String,
        pastRequestId: String?
    ): CategoriesSectionSearchPayload? {
        // The cursor is read from the last edge. If the edges are null or empty, the cursor is
        // null.
        return searchCategoriesQuery.searchCategories?.let { categoryConnection ->
            CategoriesSectionSearchPayload(
                categories = categoryConnection.edges?.mapNotNull { gameConnection ->
                    createCategories(gameConnection.node.gameModelFragment, pageNumber, currentQuery, requestId, pastRequestId)
                } ?: emptyList(),
                categoryCursor = searchCategoriesQuery.searchCategories?.edges?.lastOrNull()?.cursor,
                score = null,
                hasNextPage = categoryConnection.pageInfo.hasNextPage
            )
        }
    }

    /**
     * Wraps one game fragment as a Category item tracked under SubSection.Category with the game
     * id as content id. A null result from parseGameModel yields null, which the callers'
     * mapNotNull drops.
     */
    private fun createCategories(
        gameModelFragment: GameModelFragment?,
        pageNumber: Int,
        currentQuery: String,
        requestId: String,
        pastRequestId: String?
    ): SectionResponse.Category? {
        return NullableUtils.ifNotNull(gameModelFragment) { gameModelFragment ->
            gameModelParser.parseGameModel(gameModelFragment)?.let { gameModel ->
                SectionResponse.Category(
                        gameModel = gameModel,
                        searchTrackingInfo = createSearchTrackingInfo(
                        isLive = false,
                        pageNumber = pageNumber,
                        currentQuery = currentQuery,
                        requestId = requestId,
                        pastRequestId = pastRequestId,
                        section = SubSection.Category,
                        contentId = SearchTrackingContentId.Category(gameModel.id.toString())
                    )
                )
            }
        }
    }

    /**
     * Maps user-search edges to channel models without tracking info. A null searchUsers or edges
     * gives an empty list, and nodes whose channel parse returns null are skipped.
     */
    fun parseUsersPayload(data: SearchUserQuery.Data): List<ChannelModel> {
        return data.searchUsers?.edges?.mapNotNull { edge ->
            channelModelParser.parseChannelModel(edge.node.channelModelFragment)
        } ?: emptyList()
    }

    /**
     * An error in the mutation result is checked first and returns Error even if a follow object
     * is also present. The error code is translated by FollowResponseParser.
     */
    fun parseSearchFollowResponse(data: FollowInSearchMutation.Data): SearchFollowResponse? {
        data.followUser?.error?.let { error ->
            return SearchFollowResponse.Error(followResponseParser.mapFollowUserError(error.code))
        }

        // Success needs followUser, follow and user to all be present. The extra data (schedule,
        // vods, clip, colour) is gathered only on this path.
        data.followUser?.follow?.user?.let { user ->
            val schedule =
                user.channel?.schedule?.nextSegment?.scheduleSegmentFragment?.let { scheduleSegment ->
                    profileScheduleParser.parseSegment(scheduleSegment, null)
                }
            // Uses the first video edge, if any; parseVodModel is handed the fragment even when it
            // is null.
            val lastVod = vodModelParser.parseVodModel(
                fragment = user.videos?.edges?.firstOrNull()?.node?.vodModelFragment
            )
            // The trailer is parsed only when its viewingHistory.updatedAt is null. When a viewing
            // history timestamp exists, trailerVod is null.
            val trailerVod = if (user.channel?.trailer?.video?.self?.viewingHistory?.updatedAt == null) {
                vodModelParser.parseVodModel(
                    fragment = user.channel?.trailer?.video?.vodModelFragment
                )
            } else null
            // Only the first clip edge is used, and only when its fragment is non-null.
            val lastClip = user.clips?.edges?.firstOrNull()?.node?.clipModelFragment?.let { clipModelFragment ->
                clipModelParser.parseClipModel(clipModelFragment)
            }
            // Color.parseColor needs a leading '#', so one is added when missing: "FF0000" becomes
            // "#FF0000", while "#FF0000" passes through unchanged.
            val colorInt = user.primaryColorHex?.let { primaryColorHex ->
                val formattedHexColor = if (!primaryColorHex.startsWith("#")) {
                    "#$primaryColorHex"
                } else {
                    primaryColorHex
                }

                // Color.parseColor throws on text it cannot parse, and runCatching turns that into
                // a null colour instead of failing the whole response.
                runCatching {
                    Color.parseColor(formattedHexColor)
                }.getOrNull()
            }
            // The user id string is converted with toInt() for the Success model.
            return SearchFollowResponse.Success(
                user.id.toInt(),
                user.displayName,
                colorInt,
                schedule,
                lastVod,
                trailerVod,
                lastClip
            )
        }
        // Reached when there is no error and no followed user, for example when followUser itself
        // is null.
        return null
    }

    /**
     * Reuses the channel-item parser with self and lastBroadcast set to null and the query as a
     * FreeformTag. Afterwards only Live results are kept, so channels without a parsable stream
     * are dropped from this section.
     */
    private fun parseChannelsWithTagPayload(
        data: SearchForQuery.Data,
        pageNumber: Int,
        currentQuery: String,
        currentRequestId: String,
        pastRequestId: String?
    ): ChannelsWithTagSectionSearchPayload? {
        return data.searchFor?.channelsWithTag?.let { channels ->
            val payloads = channels.items?.mapNotNull { item ->
                parseSectionResponseForChannelItems(
                    streamModel = item.stream?.streamModelWithoutChannelModelWithFreeformTagsFragment,
                    channelModelFragment = item.channelModelWithoutStreamModelFragment,
                    self = null,
                    lastBroadcast = null,
                    currentQuery = currentQuery,
                    pageNumber = pageNumber,
                    requestId = currentRequestId,
                    pastRequestId = pastRequestId,
                    tag = FreeformTag(currentQuery),
                )
            }?.filterIsInstance<SectionResponse.Live>()

            // Section-level tracking uses the raw query for ChannelsWithTag. Each item's own
            // tracking uses tag.trackingString instead.
            ChannelsWithTagSectionSearchPayload(
                streams = payloads ?: emptyList(),
                searchSectionTrackingInfo = SearchSectionTrackingInfo(
                    currentQuery = currentQuery,
                    requestId = currentRequestId,
                    pastRequestId = pastRequestId,
                    subSection = SubSection.ChannelsWithTag(currentQuery)
                ),
                channelCursor = channels.cursor,
                score = channels.score,
                hasNextPage = channels.pageInfo.hasNextPage
            )
        }
    }

    /**
     * Unlike the tagged section, this keeps both Live and offline Channel results, passing self
     * and lastBroadcast so offline entries can carry follow state and their last live date.
     */
    private fun parseChannelsPayload(
        data: SearchForQuery.Data,
        pageNumber: Int,
        currentQuery: String,
        currentRequestId: String,
        pastRequestId: String?
    ): ChannelsSectionSearchPayload? {
        return data.searchFor?.channels?.let { channels ->
            val payloads = channels.items?.mapNotNull { item ->
                parseSectionResponseForChannelItems(
                    streamModel = item.stream?.streamModelWithoutChannelModelWithFreeformTagsFragment,
                    channelModelFragment = item.channelModelWithoutStreamModelFragment,
                    self = item.self,
                    lastBroadcast = item.lastBroadcast,
                    currentQuery = currentQuery,
                    pageNumber = pageNumber,
                    requestId = currentRequestId,
                    pastRequestId = pastRequestId,
                    tag = null,
                )
            }

            ChannelsSectionSearchPayload(
                channels = payloads ?: emptyList(),
                channelCursor = channels.cursor,
                score = channels.score,
                hasNextPage = channels.pageInfo.hasNextPage
            )
        }
    }

    /**
     * Prefers a Live result and falls back to a Channel result when no stream model can be built.
     * It returns null only when the channel model is also null, and callers drop that with
     * mapNotNull.
     */
    @Suppress("LongParameterList")
    private fun parseSectionResponseForChannelItems(
        streamModel: StreamModelWithoutChannelModelWithFreeformTagsFragment?,
        channelModelFragment: ChannelModelWithoutStreamModelFragment?,
        self: SearchForQuery.Self?,
        lastBroadcast: SearchForQuery.LastBroadcast?,
        currentQuery: String,
        requestId: String,
        pastRequestId: String?,
        pageNumber: Int,
        tag: FreeformTag?,
    ): SectionResponse? {
        // Parsed before the stream because the stream model embeds this channel. The active game
        // comes from the stream fragment, so it is null for offline channels.
        val channelModel = channelModelParser.parseChannelModel(
            channelModel = channelModelFragment,
            activeGameName = streamModel?.streamModelWithoutChannelModelFragment?.game?.name,
            activeGameDbId = streamModel?.streamModelWithoutChannelModelFragment?.game?.id?.toLong()
        )

        // The stream fragment may be null, and the elvis branch below takes over when
        // parseStreamModel returns null.
        return streamModelParser.parseStreamModel(
            stream = streamModel?.streamModelWithoutChannelModelFragment,
            channel = channelModel,
            freeformTagFragments = streamModel?.freeformTags?.map { freeformTag ->
                freeformTag.freeformTagFragment
            } ?: emptyList()
        )?.let { streamModel ->
            SectionResponse.Live(
                streamModel = streamModel,
                filteredTag = tag,
                searchTrackingInfo = createSearchTrackingInfo(
                    isLive = true,
                    pageNumber = pageNumber,
                    currentQuery = currentQuery,
                    requestId = requestId,
                    pastRequestId = pastRequestId,
                    section = if (tag != null) {
                        // Live items found through a tag are tracked under that tag, and all other
                        // live items under SubSection.Channel.
                        SubSection.ChannelsWithTag(tag.trackingString)
                    } else {
                        SubSection.Channel
                    },
                    contentId = SearchTrackingContentId.Channel(streamModel.channel.id.toString())
                )
            )
        } ?: channelModel?.let {
            // Follow flags come from notificationSettings.isEnabled. Any non-null value means the
            // viewer follows the channel, and only true means notifications are on. For example,
            // isEnabled = false gives isFollowing = true and notificationsOn = false, while a
            // missing follower gives both false. canFollow is false unless self says true.
            SectionResponse.Channel(
                channelModel = channelModel,
                searchTrackingInfo = createSearchTrackingInfo(
                    isLive = false,
                    pageNumber = pageNumber,
                    currentQuery = currentQuery,
                    requestId = requestId,
                    pastRequestId = pastRequestId,
                    section = SubSection.Channel,
                    contentId = SearchTrackingContentId.Channel(channelModel.id.toString())
                ),
                lastLiveDate = lastBroadcast?.startedAt?.let { startedAt ->
                    coreDateUtil.parseStandardizeDate(startedAt)
                },
                canFollow = self?.canFollow == true,
                isFollowing = self?.follower?.notificationSettings?.isEnabled != null,
                notificationsOn = self?.follower?.notificationSettings?.isEnabled == true,
                isLoggedIn = twitchAccountManager.isLoggedIn()
            )
        }
    }

    /**
     * Parses the video section. Vod fragments that parseVodModel rejects are dropped, and each
     * item is tracked with its vod id as a Vod content id.
     */
    private fun parseVideosPayload(
        data: SearchForQuery.Data,
        pageNumber: Int,
        currentQuery: String,
        currentRequestId: String,
        pastRequestId: String?
    ): VideosSectionSearchPayload? {
        // Returns null when the videos block is absent. A null items list gives an empty videos
        // list with cursor, score and hasNextPage still copied.
        return data.searchFor?.videos?.let { videos ->
            VideosSectionSearchPayload(
                videos = videos.items?.mapNotNull { item ->
                    vodModelParser.parseVodModel(item.vodModelFragment)?.let { vodModel ->
                        SectionResponse.Video(
                            vodModel = vodModel,
                            searchTrackingInfo = createSearchTrackingInfo(
                                isLive = false,
                                pageNumber = pageNumber,
                                currentQuery = currentQuery,
                                requestId = currentRequestId,
                                pastRequestId = pastRequestId,
                                section = SubSection.Video,
                                contentId = SearchTrackingContentId.Vod(vodModel.id)
                            )
                        )
                    }
                } ?: emptyList(),
                videoCursor = videos.cursor,
                score = videos.score,
                hasNextPage = videos.pageInfo.hasNextPage
            )
        }
    }

    /**
     * Parses the tags, then keeps only those for which isApplicable() is true. A null response or
     * tag list gives an empty list.
     */
    fun parseSearchApplicableTagsResponse(data: SearchApplicableTagsQuery.Data?): List<CuratedTag> {
        return data?.searchApplicableTags?.mapNotNull { tag ->
            tagModelParser.parseTagModel(tag.tagModelFragment)
        }?.filter { tag ->
            tag.isApplicable()
        } ?: emptyList()
    }

    /**
     * Maps category tags with no extra filtering; a null response or list gives an empty list.
     */
    fun parseSearchCategoryTagsResponse(data: SearchCategoryTagsQuery.Data?): List<CuratedTag> {
        return data?.searchCategoryTags?.mapNotNull { tag ->
            tagModelParser.parseTagModel(tag.tagModelFragment)
        } ?: emptyList()
    }

    /**
     * Same mapping as the category tags, applied to live tags.
     */
    fun parseSearchLiveTagsResponse(data: SearchLiveTagsQuery.Data?): List<CuratedTag> {
        return data?.searchLiveTags?.mapNotNull { tag ->
            tagModelParser.parseTagModel(tag.tagModelFragment)
        } ?: emptyList()
    }

    /**
     * Uses the stream ids only to test for matches: the result is either empty or a single
     * FreeformTag built from the query text.
     */
    fun parseSearchLiveFreeformTagsResponse(data: SearchLiveFreeformTagsQuery.Data?, currentQuery: String): List<FreeformTag> {
        return data?.streams?.onStreamConnection?.edges?.mapNotNull { edge ->
            edge?.node?.id
        }.parseStreamIds(currentQuery)
    }

    /**
     * Same rule as the global freeform search, limited to streams of one game.
     */
    fun parseSearchLiveFreeformTagsInCategoryResponse(data: SearchLiveFreeformTagsInCategoryQuery.Data?, currentQuery: String): List<FreeformTag> {
        return data?.game?.streams?.onStreamConnection?.edges?.mapNotNull { edge ->
            edge?.node?.id
        }.parseStreamIds(currentQuery)
    }

    /**
     * Either no ids or a null list gives an empty result, and any ids give exactly one tag. For
     * example, ids ["1","2"] with the query "speedrun" give [FreeformTag("speedrun")].
     */
    private fun List<String>?.parseStreamIds(currentQuery: String): List<FreeformTag> {
        return if (this.isNullOrEmpty()) {
            listOf()
        } else {
            listOf(FreeformTag(currentQuery))
        }
    }

}
