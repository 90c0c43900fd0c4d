/*
 * Adapts one CuratedTag into a RecyclerView item shown as a tag pill. Each ViewHolder wraps the
 * item layout and creates a single TagsPillViewDelegate, whose view it adds into the root frame
 * once at construction. Binding reuses that delegate for the item's model. A click pushes an
 * OnTagClicked event to the shared dispatcher, carrying the tag together with the game and
 * impression-tracking info held by the item.
 */
package tv.twitch.android.shared.tags

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.tags.CuratedTag

class TagsPillRecyclerItem(
    context: Context,
    tagModel: CuratedTag,
    private val gameModel: GameModelBase,
    private val categoryTrackingInfo: ItemImpressionTrackingInfo,
    private val isBigTag: Boolean,
    private val eventDispatcher: EventDispatcher<Event>
) : ModelRecyclerAdapterItem<CuratedTag>(context, tagModel) {

    class ViewHolder(context: Context, view: View, isBigTag: Boolean) :
        AbstractTwitchRecyclerViewHolder(view) {
        private val rootContainer: FrameLayout = view.findViewById(R.id.tag_pill_root)
        /**
         * The delegate lives as long as the holder and is rebound when the holder is recycled, not
         * recreated.
         */
        val tagsPillViewDelegate = TagsPillViewDelegate(context, rootContainer, isBigTag)

        init {
            // Adding the view here, and not at bind time, keeps recycled holders from gaining
            // extra pill views.
            rootContainer.addView(tagsPillViewDelegate.contentView)
        }
    }

    sealed class Event {
        data class OnTagClicked(
            val tagModel: CuratedTag,
            val gameModel: GameModelBase,
            val categoryTrackingInfo: ItemImpressionTrackingInfo
        ) : Event()
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.apply {
            tagsPillViewDelegate.bindDefaultTag(model, { tagModel ->
                eventDispatcher.pushEvent(Event.OnTagClicked(tagModel, gameModel, categoryTrackingInfo))
            })
        }
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { view ->
        ViewHolder(context, view, isBigTag)
    }

    override fun getViewHolderResId(): Int = R.layout.tag_pill_recycler_item
}
