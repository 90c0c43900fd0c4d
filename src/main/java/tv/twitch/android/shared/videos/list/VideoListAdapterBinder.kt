/*
 * Fills and prunes a TwitchAdapter with VOD cards for a video list. bindVodItems wraps each
 * VodModelAdapterItem in a VodRecyclerItem and appends it, clear empties the adapter, and
 * removeVodItem drops cards by VOD id. The binder also acts as the header delegate for list
 * decoration.
 */
package tv.twitch.android.shared.videos.list

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.ui.cards.vod.VodRecyclerItem
import tv.twitch.android.shared.ui.elements.list.IsHeaderDelegate

class VideoListAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    val adapter: TwitchAdapter,
    private val resumeWatchingFetcher: IResumeWatchingFetcher
) : IsHeaderDelegate {
    /**
     * Returns false for every index, so no row is treated as a header.
     */
    override fun isHeaderAtIndex(index: Int): Boolean {
        return false
    }

    fun getItemCount() = adapter.itemCount

    fun bindVodItems(adapterItems: List<VodModelAdapterItem>) {
        // Cards are appended after any existing rows; call clear first to replace the list instead
        // of extending it.
        adapterItems.forEach { adapterItem ->
            val card = VodRecyclerItem(
                activity,
                adapterItem.vodModel,
                false,
                adapterItem.clickListener,
                resumeWatchingFetcher,
                adapterItem.moreOptionsClickListener
            )
            adapter.addItem(card)
        }
    }

    fun clear() {
        adapter.clear()
    }

    fun removeVodItem(vodId: String) {
        // The safe cast makes any row that is not a VodRecyclerItem fail the check, so only VOD
        // cards whose model id equals vodId can match.
        adapter.removeItem { item ->
            (item as? VodRecyclerItem)?.model?.id == vodId
        }
    }
}
