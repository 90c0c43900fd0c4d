/*
 * Rebuilds the three chat identity grids (global badges, channel badges and name colors) from
 * fresh data. Each update method wraps every option in an adapter item carrying its selected flag
 * and the shared EventDispatcher. It then clears its adapter before adding the items, so each call
 * replaces the grid's contents instead of appending.
 */
package tv.twitch.android.shared.chat.settings.identity

import javax.inject.Inject

import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.chat.BadgeModel

class IdentityGridsAdaptersBinder @Inject constructor(
    val globalAdapter: TwitchAdapter,
    val channelAdapter: TwitchAdapter,
    val nameColorAdapter: TwitchAdapter
) {
    fun updateGlobalBadges(badges: List<BadgeModel>, selectedBadge: BadgeModel?, eventDispatcher: EventDispatcher<ChatIdentityUpdateEvent>) {
        // A trailing null entry lets the user pick "no badge"
        val list = (badges + null)
        val adapterItems = list.map {
            BadgeGridRecyclerAdapterItem(
                badgeModel = it,
                isSelected = it == selectedBadge,
                channelId = null,
                eventDispatcher = eventDispatcher,
            )
        }
        globalAdapter.clear()
        globalAdapter.addItems(adapterItems)
    }

    fun updateChannelBadges(badges: List<BadgeModel>, selectedBadge: BadgeModel?, channelId: String, eventDispatcher: EventDispatcher<ChatIdentityUpdateEvent>) {
        val adapterItems = badges.map {
            BadgeGridRecyclerAdapterItem(
                badgeModel = it,
                isSelected = it == selectedBadge,
                channelId = channelId,
                eventDispatcher = eventDispatcher
            )
        }
        channelAdapter.clear()
        channelAdapter.addItems(adapterItems)
    }

    fun updateNameColorOptions(namedColorPairs: Map<String?, String>, selectedColor: String?, eventDispatcher: EventDispatcher<ChatIdentityUpdateEvent>) {
        // A custom color that isn't one of the named options is shown as an unnamed entry
        val updatedNamedColorPairs = if (selectedColor != null && !namedColorPairs.values.contains(selectedColor)) {
            // Map.plus keeps insertion order, so e.g. {"Red" to "#FF0000"} with selection
            // "#123456" yields Red first, then the unnamed custom cell.
            namedColorPairs + (null to selectedColor)
        } else namedColorPairs

        val adapterItems = updatedNamedColorPairs.map {
            NameColorGridRecyclerAdapterItem(
                colorName = it.key,
                colorHex = it.value,
                isSelected = it.value == selectedColor,
                eventDispatcher = eventDispatcher
            )
        }
        nameColorAdapter.clear()
        nameColorAdapter.addItems(adapterItems)
    }
}
