package tv.twitch.android.feature.theatre.multi.selector

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter

/**
 * The selector's rows: one per selectable stream, marked when it is picked. A tap is handed to the
 * listener, which decides whether the row may change.
 */
class MultiStreamSelectorAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    val adapter: TwitchAdapter
) {
    fun bindStreams(
        streams: List<MultiStreamSelectorStreamRecyclerItem.StreamWrapper>,
        listener: MultiStreamSelectorStreamRecyclerItem.Listener
    ) {
        adapter.setAdapterItems(streams.map { MultiStreamSelectorStreamRecyclerItem(activity, it, listener) })
    }

    fun refresh() {
        adapter.notifyDataSetChanged()
    }
}
