/*
 * Rebuilds the upsell card's list as a single section: a count header from
 * LockedEmoteUpsellAdapterSection holding one LockedEmoteUpsellAdapterItem per emote, placed into
 * the adapter the injected wrapper owns.
 */
package tv.twitch.android.shared.emotes.lockedemoteupsellcard.adapter

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapterWrapper
import tv.twitch.android.shared.emotes.lockedemoteupsellcard.models.ChannelEmoteUiModel

class LockedEmoteUpsellAdapterBinder @Inject constructor(
    private val context: Context,
    private val adapterWrapper: TwitchSectionAdapterWrapper
) {

    val adapter: TwitchSectionAdapter = adapterWrapper.adapter

    fun bindItems(
        numEmotes: Int,
        emotes: List<ChannelEmoteUiModel>
    ) {
        // Clearing first makes each call replace, rather than append to, any section bound
        // earlier.
        adapterWrapper.adapter.removeAllSections()
        val section = LockedEmoteUpsellAdapterSection(context, numEmotes)
        val emoteItems = emotes.mapTo(ArrayList(emotes.size)) { emote ->
            LockedEmoteUpsellAdapterItem(context, emote)
        }
        section.setAdapterItems(emoteItems)
        adapterWrapper.adapter.addSection(section)
    }
}
