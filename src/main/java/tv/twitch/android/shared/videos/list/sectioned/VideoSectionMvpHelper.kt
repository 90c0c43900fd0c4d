/*
 * Builds and fills one titled video section whose only row is a HorizontalListRecyclerItem backed
 * by its own TwitchAdapter. The create factory wires adapter, list item and VideoAdapterSection
 * together, and the helper keeps the adapter and section for later calls. The bind methods turn
 * VOD models or collections into cards and append them to that inner adapter. showSeeMore and
 * clear control the section's see-more action.
 */
package tv.twitch.android.shared.videos.list.sectioned

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.core.adapters.ActionListener
import tv.twitch.android.core.adapters.HorizontalListRecyclerItem
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.models.CollectionModel
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.ui.cards.collection.CollectionRecyclerItem
import tv.twitch.android.shared.ui.cards.vod.VodRecyclerItem
import tv.twitch.android.shared.videos.list.VodModelAdapterItem

class VideoSectionMvpHelper(
        private val activity: FragmentActivity,
        private val adapter: TwitchAdapter,
        private val mVideosAdapterSection: VideoAdapterSection,
        private val resumeWatchingFetcher: IResumeWatchingFetcher
) {

    val videosAdapterSection: VideoAdapterSection
        get() = mVideosAdapterSection

    fun isEmpty(): Boolean {
        return adapter.isEmpty()
    }

    /**
     * Appends rather than replaces, so binding twice without clear shows both batches.
     */
    fun bindVodItems(adapterItems: List<VodModelAdapterItem>) {
        adapter.addItems(adapterItems.map { adapterItem ->
            VodRecyclerItem(activity, adapterItem.vodModel, true,
                    adapterItem.clickListener, resumeWatchingFetcher,
                    adapterItem.moreOptionsClickListener)
        })
    }

    fun bindCollections(collections: List<CollectionModel>,
                        listener: CollectionRecyclerItem.CollectionListener?) {
        adapter.addItems(collections.map { model ->
            CollectionRecyclerItem(activity, model, true, listener)
        })
    }

    /**
     * The listener is only kept while visible; for example, showSeeMore(false, l) stores null, so
     * a hidden section holds no old listener.
     */
    fun showSeeMore(visible: Boolean, listener: ActionListener?) {
        mVideosAdapterSection.setActionListener(
                if (visible) listener else null)
        mVideosAdapterSection.showSeeMore(visible)
    }

    /**
     * Besides emptying the cards, this hides see-more and drops its listener through
     * showSeeMore(false, null).
     */
    fun clear() {
        adapter.clear()
        showSeeMore(false, null)
    }

    fun removeVodItem(vodId: String) {
        // Removes only VOD rows whose model id matches, and collection rows stay.
        adapter.removeItem { item -> item is VodRecyclerItem && item.model.id == vodId }
    }

    companion object {
        fun create(activity: FragmentActivity,
                   headerDisplayString: String,
                   resumeWatchingFetcher: IResumeWatchingFetcher): VideoSectionMvpHelper {
            // The inner adapter is attached to the list item before the section is built, so cards
            // added later through this adapter appear inside that single row.
            val adapterList = HorizontalListRecyclerItem()
            val adapter = TwitchAdapter()
            adapterList.adapter = adapter
            // Capacity 1 because the section holds exactly one item, the horizontal list.
            val items = ArrayList<RecyclerAdapterItem>(1)
            items.add(adapterList)
            val videosAdapterSection = VideoAdapterSection(items, headerDisplayString)
            return VideoSectionMvpHelper(activity, adapter, videosAdapterSection,
                    resumeWatchingFetcher)
        }
    }
}
