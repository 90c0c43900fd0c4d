/*
 * Adapts a video section response to the shared section view holder and its standard layout. The
 * holder calls createSectionDataItem to get a Video item with the VOD model, request id and
 * dispatcher. Clicks come back through onViewClicked and become OnVodClicked events carrying the
 * response, position and transition view. VideoEvents lists the events that travel on this item's
 * dispatcher.
 */
package tv.twitch.android.search.ui.section

import android.view.View
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.search.R
import tv.twitch.android.shared.search.pub.SectionTrackingProvider
import tv.twitch.android.shared.search.pub.model.SearchTrackingInfo
import tv.twitch.android.shared.search.pub.model.SectionResponse

class SearchSectionVideoRecyclerItem(
    private val model: SectionResponse.Video,
    private val eventDispatcher: EventDispatcher<VideoEvents>,
) :
    SearchSectionRecyclerItem,
    SectionTrackingProvider {

    override fun onViewClicked(
        displayedTags: List<Tag>,
        position: Int,
        transitionView: View,
    ) {
        // The whole section response is sent, not only its vodModel, so whoever handles the event
        // still has the tracking info.
        eventDispatcher.pushEvent(VideoEvents.OnVodClicked(model, position, transitionView))
    }

    /**
     * The dispatcher is passed into the built item, so that item shares this recycler item's event
     * channel.
     */
    override fun createSectionDataItem(position: Int): SearchSectionViewHolder.Item {
        return SearchSectionViewHolder.Item.Video(
            model.vodModel,
            model.searchTrackingInfo.requestId,
            eventDispatcher,
        )
    }

    override fun getViewHolderResId(): Int {
        return R.layout.search_section_recycler_item
    }

    /**
     * Delegates to the model on every read, so tracking always reflects the wrapped response.
     */
    override val searchTrackingInfo: SearchTrackingInfo get() {
        return model.searchTrackingInfo
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { SearchSectionViewHolder(it) }
    }

    /**
     * Sealed, so a `when` over these events can cover both cases without an else branch.
     */
    sealed class VideoEvents {
        data class OnTagClicked(val tag: CuratedTag, val requestId: String) :
            VideoEvents()

        /**
         * transitionView is the view that was clicked, passed through unchanged from
         * onViewClicked.
         */
        data class OnVodClicked(
            val vodResponse: SectionResponse.Video,
            val position: Int,
            val transitionView: View,
        ) : VideoEvents()
    }
}
