/*
 * Supplies the header row of the upsell card's section, showing the emote count passed in at
 * construction. The count is fixed for the section's life. Each bind formats it through a plurals
 * resource into the holder that the private generator creates.
 */
package tv.twitch.android.shared.emotes.lockedemoteupsellcard.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterSection
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.emotes.R

class LockedEmoteUpsellAdapterSection(
    private val context: Context,
    private val numEmotes: Int
) : RecyclerAdapterSection() {

    override fun getViewHolderResId(): Int = R.layout.related_emotes_count_header

    override fun bindToViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as? RelatedEmotesCountViewHolder)?.let { bindingHolder ->
            bindingHolder.title.text =
                context.resources.getQuantityString(
                    StringsR.plurals.locked_emote_upsell_emotes_included_text,
                    numEmotes,
                    numEmotes
                )
        }
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { layoutView -> RelatedEmotesCountViewHolder(layoutView) }

    private class RelatedEmotesCountViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root) {
        val title: TextView = root.findViewById(R.id.num_emotes_header)
    }
}
