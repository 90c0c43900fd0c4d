/*
 * Builds the header row for one subscription tier in the emotes settings list. It fills a title,
 * an unlocked-count line and an optional benefit line from the tier, the counts and the partner
 * flag given to the constructor. newViewHolderGenerator creates the private holder, which finds
 * its three text views in the layout named by getViewHolderResId. bindToViewHolder then writes
 * text and visibility into that holder, and each tier takes a different branch.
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

class EmotesSettingsAdapterSection(private val tier: SubscriptionProductTier, private val emotesDisplayed: Int, private val emotesUnlocked: Int, private val isPartner: Boolean, private val context: Context) : RecyclerAdapterSection() {
    override fun bindToViewHolder(holder: RecyclerView.ViewHolder) {
        // The as? cast gives null for any other holder type, so the let block is skipped and
        // nothing is bound.
        val emoteHeaderViewHolder = holder as? EmotePickerHeaderViewHolder
        emoteHeaderViewHolder?.let { holder ->
            val res = context.resources
            val tierHeaderTitle = res.getString(StringsR.string.tier_section)
            val tier1HeaderMessage = res.getString(StringsR.string.emotes_unlocked_quantity)
            val tierAbove1HeaderMessage = res.getString(StringsR.string.emotes_unlocked_tier2_and_tier3)
            holder.title.text = String.format(tierHeaderTitle, tier.tierNumber)
            // Tiers 2 and 3 use this value instead of emotesUnlocked, so only TIER_1 shows the
            // count passed in. For example, a partner's TIER_3 header formats emotesDisplayed
            // together with 5, and a non-partner's with 1.
            val unlockedEmotes = if (isPartner) 5 else 1
            when (tier) {
                SubscriptionProductTier.TIER_1 -> {
                    holder.tierInformation.visibility = View.GONE
                    holder.unlockedQuantity.text = String.format(tier1HeaderMessage, emotesDisplayed, emotesUnlocked)
                }
                SubscriptionProductTier.TIER_2 -> {
                    // The benefit line names the tier below this one, here TIER_1's number.
                    // unlockedEmotes is used both to pick the plural form and as a format
                    // argument.
                    holder.tierInformation.text = res.getQuantityString(StringsR.plurals.emotes_tier_benefit, unlockedEmotes, SubscriptionProductTier.TIER_1.tierNumber, unlockedEmotes)
                    holder.unlockedQuantity.text = String.format(tierAbove1HeaderMessage, emotesDisplayed, unlockedEmotes)
                    // This is set back to VISIBLE because RecyclerView reuses views, and a view
                    // that last showed a TIER_1 or CUSTOM header would still be hidden.
                    holder.tierInformation.visibility = View.VISIBLE
                }
                SubscriptionProductTier.TIER_3 -> {
                    holder.tierInformation.text = res.getQuantityString(StringsR.plurals.emotes_tier_benefit, unlockedEmotes, SubscriptionProductTier.TIER_2.tierNumber, unlockedEmotes)
                    holder.unlockedQuantity.text = String.format(tierAbove1HeaderMessage, emotesDisplayed, unlockedEmotes)
                    holder.tierInformation.visibility = View.VISIBLE
                }
                // Only the benefit line is hidden here. The title and unlocked-count text keep
                // whatever they were set to before.
                SubscriptionProductTier.CUSTOM, SubscriptionProductTier.UNKNOWN -> {
                    holder.tierInformation.visibility = View.GONE
                }
            }
        }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.subscription_emotes_section_header
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view -> EmotePickerHeaderViewHolder(view) }
    }

    private class EmotePickerHeaderViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        // Similar to EmoteModifierHeaderViewHolder, but with different quantities and headers.
        val title: TextView = itemView.findViewById(R.id.emote_section_title)
        val unlockedQuantity: TextView = itemView.findViewById(R.id.emote_section_unlocked)
        val tierInformation: TextView = itemView.findViewById(R.id.emote_section_tier_information)
    }
}
