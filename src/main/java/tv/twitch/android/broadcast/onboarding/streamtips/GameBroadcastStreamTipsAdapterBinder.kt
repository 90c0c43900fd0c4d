package tv.twitch.android.broadcast.onboarding.streamtips

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter

/**
 * Holds the tips list's adapter; bind replaces every row, in the order given.
 */
class GameBroadcastStreamTipsAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    val adapter: TwitchAdapter
) {
    fun bind(tips: List<GameBroadcastStreamTipModel>) {
        adapter.setAdapterItems(tips.map { GameBroadcastStreamTipRecycleItem(activity, it) })
    }
}
