/*
 * Wraps one tip model as a list row: the adapter gets the row layout and a generator that builds
 * the matching view holder, then binding copies the model's two strings into that holder's text
 * views.
 */
package tv.twitch.android.broadcast.onboarding.streamtips

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator

class GameBroadcastStreamTipRecycleItem(
    context: Context,
    model: GameBroadcastStreamTipModel,
) : ModelRecyclerAdapterItem<GameBroadcastStreamTipModel>(context, model) {
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Holders of any other type are skipped without error.
        if (viewHolder !is GameBroadcastStreamTipViewHolder) return

        // getText keeps any styled markup from the string resource.
        viewHolder.primaryText.text = context.getText(model.primaryText)
        viewHolder.secondaryText.text = context.getText(model.secondaryText)
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { view -> GameBroadcastStreamTipViewHolder(view) }

    override fun getViewHolderResId(): Int = R.layout.game_broadcast_stream_tip_item
}
