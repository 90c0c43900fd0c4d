/*
 * Shows one emote variant modifier as a selectable icon in a recycler row. Selection is stored as
 * a flag on the item, set by updateSelectedState through comparison with the chosen variant, and
 * applied at bind time as the view's selected state plus a black tint. Variants that are not
 * disabled push a ModificationSelected event carrying the flow state and the model when tapped.
 * Disabled variants are shown at half opacity with the view disabled.
 */
package tv.twitch.android.shared.community.points.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.models.communitypoints.EmoteVariantModel
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsRewardFlowViewDelegate
import tv.twitch.android.shared.ui.elements.image.SquareNetworkImageWidget

class ModificationRecyclerItem(
    private val context: Context,
    private val model: EmoteVariantModel,
    private val state: CommunityPointsRewardFlowViewDelegate.State.ModifySelectedEmote,
    private val eventDispatcher: EventDispatcher<CommunityPointsRewardFlowViewDelegate.Event.ModificationSelected>
) : RecyclerAdapterItem {

    class ModificationViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val icon: SquareNetworkImageWidget = itemView.findViewById(R.id.modification_icon)
    }

    /**
     * Starts false and is changed only by updateSelectedState; a change is visible only after the
     * next bind.
     */
    private var isSelected = false

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ModificationViewHolder)?.apply {
            icon.isSelected = isSelected
            icon.setImageURL(
                if (ThemeManager.isNightModeEnabled(context)) {
                    model.modifierIconLight
                } else {
                    model.modifierIconDark
                }
            )
            // Passing null clears any tint left over from an earlier, selected binding of a
            // recycled holder.
            ImageViewCompat.setImageTintList(icon,
                if (isSelected) ColorStateList.valueOf(ContextCompat.getColor(context, color.black))
                else null
            )
            // Both branches set enabled and alpha, so a recycled holder never keeps the state of
            // the variant it showed before.
            if (!model.isDisabled) {
                icon.isEnabled = true
                icon.alpha = 1.0f
                icon.setOnClickListener {
                    eventDispatcher.pushEvent(CommunityPointsRewardFlowViewDelegate.Event.ModificationSelected(
                        state,
                        model
                    ))
                }
            } else {
                icon.isEnabled = false
                icon.alpha = 0.5f
            }
        }
    }

    fun updateSelectedState(model: EmoteVariantModel?) {
        // Compares with equals, so only an equal variant selects this item; a null argument clears
        // the selection.
        isSelected = model?.equals(this.model) ?: false
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator {
            ModificationViewHolder(it)
        }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.modification_item
    }
}
