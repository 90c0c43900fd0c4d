/*
 * Builds the header row above one tier's modifier emotes. TIER_1 hides both text views. TIER_2 and
 * TIER_3 show a title with the tier number and an unlocked line built from emotesDisplayed and a
 * fixed count. newViewHolderGenerator creates the private holder from the layout named by
 * getViewHolderResId, and bindToViewHolder fills it.
 */
package tv.twitch.android.feature.channelprefs.emotes

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterSection
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.feature.channelprefs.R
import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.core.strings.R as StringsR

class EmotesSettingsModifierAdapterSection(private val tier: SubscriptionProductTier, private val emotesDisplayed: Int, private val context: Context) : RecyclerAdapterSection() {
    override fun bindToViewHolder(holder: RecyclerView.ViewHolder) {
        // Any holder other than EmoteModifierHeaderViewHolder gives null here and is left
        // unchanged.
        val emoteModifierViewHolder = holder as? EmoteModifierHeaderViewHolder
        emoteModifierViewHolder?.let { holder ->
            val res = context.resources
            val unlockedMessage = res.getString(StringsR.string.emotes_unlocked_quantity)
            val titleMessage = res.getString(StringsR.string.modifier_tier_section)

            when (tier) {
                SubscriptionProductTier.TIER_1 -> {
                    // TIER_1 sets no text, so these views keep whatever text they held before and
                    // are only hidden.
                    holder.unlockedQuantity.visibility = View.GONE
                    holder.title.visibility = View.GONE
                }
                SubscriptionProductTier.TIER_2 -> {
                    // The second format argument is the constant 1 for TIER_2 and 2 for TIER_3. It
                    // does not come from the constructor, so emotesDisplayed is the only input
                    // that changes this line.
                    holder.unlockedQuantity.text = String.format(unlockedMessage, emotesDisplayed, 1)
                    holder.title.text = String.format(titleMessage, tier.tierNumber)
                    // Both views are made visible again because a reused view may have been hidden
                    // by the TIER_1 branch.
                    holder.title.visibility = View.VISIBLE
                    holder.unlockedQuantity.visibility = View.VISIBLE
                }
                SubscriptionProductTier.TIER_3 -> {
                    holder.unlockedQuantity.text = String.format(unlockedMessage, emotesDisplayed, 2)
                    holder.title.text = String.format(titleMessage, tier.tierNumber)
                    holder.title.visibility = View.VISIBLE
                    holder.unlockedQuantity.visibility = View.VISIBLE
                }
                // Only the unlocked line is hidden, so the title keeps its earlier text and
                // visibility.
                SubscriptionProductTier.CUSTOM, SubscriptionProductTier.UNKNOWN -> {
                    holder.unlockedQuantity.visibility = View.GONE
                }
            }
        }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.emotes_modifiers_section_header
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view -> EmoteModifierHeaderViewHolder(view) }
    }

    private class EmoteModifierHeaderViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        // Similar to EmotePickerHeaderViewHolder, but with different quantities and headers.
        val title: TextView = itemView.findViewById(R.id.emote_modifier_title)
        val unlockedQuantity: TextView = itemView.findViewById(R.id.emote_modifier_unlocked)
    }
}
