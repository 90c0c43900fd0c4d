package tv.twitch.android.shared.community.points.ui

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.EmoteVariant
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsEmoteGridViewDelegate

/**
 * Fills the emote grid's adapter with one cell per emote variant of a redeemed reward. Every cell
 * shares one dispatcher, so eventObserver emits the selections of all cells.
 */
class CommunityPointsEmotesAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    private val emotesAdapter: TwitchAdapter,
    private val eventDispatcher: EventDispatcher<CommunityPointsEmoteGridViewDelegate.ViewEvent>
) {
    val eventObserver: Flowable<CommunityPointsEmoteGridViewDelegate.ViewEvent>
        get() = eventDispatcher.eventObserver()

    fun getEmotesAdapter(): TwitchAdapter = emotesAdapter

    fun bind(emoteSet: List<EmoteVariant>, reward: CommunityPointsReward, transactionId: String) {
        emotesAdapter.setAdapterItems(
            emoteSet.map { CommunityPointsEmoteItem(activity, it, reward, transactionId, eventDispatcher) }
        )
    }
}
