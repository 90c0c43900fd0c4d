/*
 * Wraps one channel search result as a recycler row that uses the same layout and view holder as
 * the other section rows. A tap on the row pushes OnChannelClicked with the response and its
 * position, and that is the only event this class pushes itself. Follow and notification events
 * are declared here as well. The dispatcher and the follow flag are passed into the bound data
 * item.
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

class SearchSectionChannelRecyclerItem(
    val model: SectionResponse.Channel,
    private val followInChannelEnabled: Boolean,
    private val eventDispatcher: EventDispatcher<ChannelEvents>
) : SearchSectionRecyclerItem, SectionTrackingProvider {

    sealed class ChannelEvents {
        data class OnChannelClicked(val channelResponse: SectionResponse.Channel, val position: Int) :
                ChannelEvents()

        /**
         * Carries the row position along with the response and the boolean, so a listener can tell
         * which row the event came from.
         */
        data class FollowClick(
            val channelResponse: SectionResponse.Channel,
            val position: Int,
            val follow: Boolean
        ) : ChannelEvents()

        data class NotificationClick(
            val channelResponse: SectionResponse.Channel,
            val position: Int,
            val notificationsOn: Boolean
        ) : ChannelEvents()
    }

    override fun getViewHolderResId(): Int {
        return R.layout.search_section_recycler_item
    }

    override fun onViewClicked(displayedTags: List<Tag>, position: Int, transitionView: View) {
        // Ignores displayedTags and transitionView; only the response and the position are sent.
        eventDispatcher.pushEvent(ChannelEvents.OnChannelClicked(model, position))
    }

    override fun createSectionDataItem(position: Int): SearchSectionViewHolder.Item {
        // The follow flag is passed along unchanged; this class stores it only to build this data
        // item.
        return SearchSectionViewHolder.Item.Channel(
            model,
            followInChannelEnabled,
            position,
            eventDispatcher
        )
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator {
            SearchSectionViewHolder(it)
        }
    }

    /**
     * Read from the response on every access, so it always reflects the wrapped model.
     */
    override val searchTrackingInfo: SearchTrackingInfo get() {
        return model.searchTrackingInfo
    }
}
