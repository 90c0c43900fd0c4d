/*
 * Fills a shared TwitchAdapter with related emote items followed by emote modifier items for the
 * emote card. The theme is read from the activity on every bind call, so modifier images follow
 * the night mode setting current at that moment.
 */
package tv.twitch.android.shared.chat.emotecard

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.models.emotes.EmoteModifierBackgroundTheme
import tv.twitch.android.models.emotes.EmoteModifierModel
import tv.twitch.android.shared.emotes.lockedemoteupsellcard.models.ChannelEmoteUiModel

class EmoteCardRelatedEmotesAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    internal val adapter: TwitchAdapter
) {
    fun bind(
        relatedEmotes: List<ChannelEmoteUiModel>,
        relatedEmoteModifiers: List<EmoteModifierModel>
    ) {
        // Night mode selects the dark background theme; its themeString is passed to every
        // modifier item.
        val theme = if (ThemeManager.isNightModeEnabled(activity)) {
            EmoteModifierBackgroundTheme.DarkMode
        } else {
            EmoteModifierBackgroundTheme.LightMode
        }

        val emoteItems = relatedEmotes.map {
            EmoteCardRelatedEmoteItem(activity, it)
        }
        val modifierItems = relatedEmoteModifiers.map {
            EmoteCardRelatedEmoteModifierItem(
                activity,
                it.modifier.getImageUrl(),
                theme.themeString
            )
        }

        // Replaces the adapter's items with all emotes first, then all modifiers, each list
        // keeping its order; two empty lists leave the adapter empty.
        adapter.setAdapterItems(emoteItems + modifierItems)
    }
}
