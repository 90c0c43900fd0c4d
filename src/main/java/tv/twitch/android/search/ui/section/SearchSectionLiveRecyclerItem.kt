/*
 * Wraps one live-stream search result as a recycler row that shares the section layout and view
 * holder. A tap pushes OnStreamClicked with the stream response, the tags the row showed, the
 * position and the tapped view. The badge text resource id comes from the caller, and this class
 * passes it unchanged into the data item. Tracking info is read from the wrapped response.
 */
package tv.twitch.android.search.ui.section

import android.view.View
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.search.R
import tv.twitch.android.shared.search.pub.SectionTrackingProvider
import tv.twitch.android.shared.search.pub.model.SearchTrackingInfo
import tv.twitch.android.shared.search.pub.model.SectionResponse

class SearchSectionLiveRecyclerItem(
    private val model: SectionResponse.Live,
    private val streamBadgeTextResId: Int,
    private val eventDispatcher: EventDispatcher<LiveEvents>
) : SearchSectionRecyclerItem, SectionTrackingProvider {

    sealed class LiveEvents {
        /**
         * Carries the search request id with the tag, so a listener can tie a tag tap to the
         * search that produced the row.
         */
        data class OnTagClicked(
            val streamResponse: SectionResponse.Live,
            val tag: Tag,
            val position: Int,
            val requestId: String
        ) : LiveEvents()

        /**
         * Holds a reference to the tapped View as well as the tags that were displayed, not only
         * the model's data.
         */
        data class OnStreamClicked(
            val streamResponse: SectionResponse.Live,
            val displayedTags: List<Tag>,
            val position: Int,
            val transitionView: View
        ) : LiveEvents()
    }

    override fun getViewHolderResId(): Int {
        return R.layout.search_section_recycler_item
    }

    override fun onViewClicked(displayedTags: List<Tag>, position: Int, transitionView: View) {
        // Unlike the category and channel rows, this forwards every argument it receives into the
        // event.
        eventDispatcher.pushEvent(
            LiveEvents.OnStreamClicked(
                model,
                displayedTags,
                position,
                transitionView
            )
        )
    }

    override fun createSectionDataItem(position: Int): SearchSectionViewHolder.Item {
        // Passes the whole response plus the position, the request id and the badge resource to
        // the data item.
        return SearchSectionViewHolder.Item.Stream(
            model,
            position,
            model.searchTrackingInfo.requestId,
            streamBadgeTextResId,
            eventDispatcher
        )
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator {
            SearchSectionViewHolder(it)
        }
    }

    override val searchTrackingInfo: SearchTrackingInfo get() {
        return model.searchTrackingInfo
    }
}
