package tv.twitch.android.feature.theatre.debug

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter

/**
 * Puts the debug rows into the list's adapter, replacing the previous rows.
 */
class VideoDebugAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    val adapter: TwitchAdapter
) {
    fun bindDebugData(rows: List<VideoDebugData>) {
        adapter.setAdapterItems(rows.map { VideoDebugRecyclerItem(activity, it) })
    }
}
