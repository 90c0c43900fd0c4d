/*
 * Supplies a placeholder cell that inflates the empty-emote layout and shows nothing
 * model-specific, so binding has nothing to do.
 */
package tv.twitch.android.feature.channelprefs.emotes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.feature.channelprefs.R

class EmoteSettingsEmptyAdapterItem : RecyclerAdapterItem {

    override fun getViewHolderResId(): Int =
        R.layout.subscription_emotes_empty_emote

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {}

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view -> EmptyEmoteViewHolder(view) }
    }

    /**
     * Needs no fields, because bindToViewHolder never touches the view.
     */
    class EmptyEmoteViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root)

}
