package tv.twitch.android.shared.streams.list

import javax.inject.Inject
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewAdapter
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.shared.ui.cards.live.StreamClickedListener
import tv.twitch.android.shared.ui.cards.live.StreamRecyclerItemViewModel
import tv.twitch.android.shared.ui.elements.list.IsHeaderDelegate

/**
 * Binds the pages of the streams list as stream cards. A page may repeat a channel already shown
 * (the list moves while it is paged), so each channel is bound once.
 */
class StreamsListAdapterBinder @Inject constructor(
    private val adapter: TwitchAdapter,
    private val streamRecyclerItemFactory: StreamRecyclerItemFactory,
) : IsHeaderDelegate {
    private val boundChannelIds = mutableSetOf<Int>()

    fun bindFilteredStreams(streams: List<StreamModelBase>, listener: StreamClickedListener) {
        adapter.addItems(
            streams.filter { boundChannelIds.add(it.channelId) }.map {
                streamRecyclerItemFactory.create(StreamRecyclerItemViewModel(it), listener)
            }
        )
    }

    fun getAdapter(): AbstractTwitchRecyclerViewAdapter = adapter

    fun hasContent(): Boolean = !adapter.isEmpty()

    fun clear() {
        boundChannelIds.clear()
        adapter.clear()
    }

    override fun isHeaderAtIndex(index: Int): Boolean = false
}
