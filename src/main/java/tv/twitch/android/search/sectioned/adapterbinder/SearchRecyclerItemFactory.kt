/*
 * Turns lists of search section models into recycler adapter items, one item per kept model, each
 * wired to the event dispatcher the caller passes in. Video, category and related-stream lists map
 * one to one in order, while the channel list is mixed and is split by model subtype. Live entries
 * get a stream badge text resource looked up from the channel's game id. Channel entries carry a
 * follow flag read from an experiment once, when the factory is built.
 */
package tv.twitch.android.search.sectioned.adapterbinder

import javax.inject.Inject
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.search.ui.section.SearchSectionCategoryRecyclerItem
import tv.twitch.android.search.ui.section.SearchSectionChannelRecyclerItem
import tv.twitch.android.search.ui.section.SearchSectionLiveRecyclerItem
import tv.twitch.android.search.ui.section.SearchSectionRelatedLiveChannelRecyclerItem
import tv.twitch.android.search.ui.section.SearchSectionVideoRecyclerItem
import tv.twitch.android.shared.search.pub.model.SectionResponse
import tv.twitch.android.shared.ui.elements.util.StreamBadgeHelper

class SearchRecyclerItemFactory @Inject constructor(
    private val streamBadgeHelper: StreamBadgeHelper,
    experimentHelper: ExperimentHelper
) {

    /**
     * Evaluated once at construction, so every channel item this factory creates gets the same
     * value; a later change of experiment group is only seen by a newly built factory.
     */
    private val followInSearchExperimentEnabled = experimentHelper.isInOnGroupForBinaryExperiment(Experiment.OFFLINE_SEARCH)

    fun createVideoCard(
        videoModels: List<SectionResponse.Video>,
        eventDispatcher: EventDispatcher<SearchSectionVideoRecyclerItem.VideoEvents>
    ): List<RecyclerAdapterItem> {
        // Order and count are kept: n video models give n items, all sharing the one dispatcher
        // passed in.
        return videoModels.map { content ->
            SearchSectionVideoRecyclerItem(
                model = content,
                eventDispatcher = eventDispatcher
            )
        }
    }

    fun createCategoryCard(
        gameModels: List<SectionResponse.Category>,
        eventDispatcher: EventDispatcher<SearchSectionCategoryRecyclerItem.CategoryEvents>
    ): List<RecyclerAdapterItem> {
        return gameModels.map { content ->
            SearchSectionCategoryRecyclerItem(
                model = content,
                eventDispatcher = eventDispatcher
            )
        }
    }

    fun createRelatedStreamCard(
        streamModels: List<SectionResponse.Live>,
        eventDispatcher: EventDispatcher<SearchSectionLiveRecyclerItem.LiveEvents>
    ): List<RecyclerAdapterItem> {
        // Related streams become their own item type but still emit live events, so the same live
        // dispatcher type serves both this list and live entries in channel lists.
        return streamModels.map { content ->
            SearchSectionRelatedLiveChannelRecyclerItem(
                model = content,
                streamBadgeTextResId = streamBadgeHelper.getStreamBadgeText(content.streamModel.channel.gameId),
                eventDispatcher = eventDispatcher
            )
        }
    }

    fun createChannelCard(
        channelModels: List<SectionResponse>,
        offlineEventDispatcher: EventDispatcher<SearchSectionChannelRecyclerItem.ChannelEvents>,
        liveEventDispatcher: EventDispatcher<SearchSectionLiveRecyclerItem.LiveEvents>
    ): List<RecyclerAdapterItem> {
        // Built by hand rather than with map because models that are neither Channel nor Live are
        // dropped; for example [Channel, Video, Live] yields two items, so the output can be
        // shorter than the input.
        val recyclerItems: MutableList<RecyclerAdapterItem> = mutableListOf()
        channelModels.forEach { content ->
            when (content) {
                is SectionResponse.Channel -> {
                    // Offline channel rows send their events to offlineEventDispatcher and get the
                    // experiment flag that controls follow in the card.
                    recyclerItems += SearchSectionChannelRecyclerItem(
                        model = content,
                        followInChannelEnabled = followInSearchExperimentEnabled,
                        eventDispatcher = offlineEventDispatcher
                    )
                }
                is SectionResponse.Live -> {
                    // Live entries in a channel list report to liveEventDispatcher, so their
                    // events arrive separately from those of offline channel rows.
                    recyclerItems += SearchSectionLiveRecyclerItem(
                        model = content,
                        streamBadgeTextResId = streamBadgeHelper.getStreamBadgeText(content.streamModel.channel.gameId),
                        eventDispatcher = liveEventDispatcher
                    )
                }
                else -> Unit
            }
        }
        return recyclerItems
    }
}
