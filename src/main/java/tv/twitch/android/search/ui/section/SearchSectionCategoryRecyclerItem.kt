/*
 * Wraps one category search result as a row in a recycler list. It names the shared section
 * layout, builds the data item that the view holder binds, and turns a tap on the row into an
 * event on the supplied dispatcher. The tracking info is read from the wrapped response on each
 * access, so it matches the result being shown.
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

class SearchSectionCategoryRecyclerItem(
    private val model: SectionResponse.Category,
    private val eventDispatcher: EventDispatcher<CategoryEvents>
) : SearchSectionRecyclerItem, SectionTrackingProvider {

    /**
     * Events that this row's dispatcher carries to its listener; this class itself pushes only
     * OnCategoryClicked.
     */
    sealed class CategoryEvents {
        data class OnCategoryClicked(val categoryResponse: SectionResponse.Category, val position: Int) :
                CategoryEvents()

        data class OnTagClicked(val tag: CuratedTag, val requestId: String) : CategoryEvents()
    }

    override fun getViewHolderResId(): Int {
        return R.layout.search_section_recycler_item
    }

    override fun onViewClicked(
        displayedTags: List<Tag>,
        position: Int,
        transitionView: View // argument unused
    ) {
        // Sends the whole response together with its list position, so a listener can act without
        // looking the item up again.
        eventDispatcher.pushEvent(CategoryEvents.OnCategoryClicked(model, position))
    }

    override fun createSectionDataItem(position: Int): SearchSectionViewHolder.Item {
        // Hands on the game model and this search's request id rather than the whole response,
        // along with the dispatcher.
        return SearchSectionViewHolder.Item.Category(
            model.gameModel,
            model.searchTrackingInfo.requestId,
            eventDispatcher
        )
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator {
            SearchSectionViewHolder(it)
        }
    }

    /**
     * Delegates to the response each time instead of caching a copy.
     */
    override val searchTrackingInfo: SearchTrackingInfo get() {
        return model.searchTrackingInfo
    }
}
