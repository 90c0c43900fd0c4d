/*
 * Turns a list of emote view models into recycler items and hands them to the injected adapter for
 * display.
 */
package tv.twitch.android.shared.hypetrain.ongoing.expanded

import android.content.Context

import javax.inject.Inject

import tv.twitch.android.core.adapters.TwitchAdapter

class HypeTrainEmoteRewardAdapterBinder @Inject constructor(
    private val context: Context,
    internal val adapter: TwitchAdapter
) {
    fun setItems(emotes: List<HypeTrainEmoteViewModel>) {
        // A new item is built for every emote on each call, in input order.
        val items = emotes.map { HypeTrainEmoteRewardAdapterItem(context, it) }
        adapter.setAdapterItems(items)
    }
}
