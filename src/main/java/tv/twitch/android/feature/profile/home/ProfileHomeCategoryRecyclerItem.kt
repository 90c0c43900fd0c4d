/*
 * Recycler list item that shows one game category, with its box art and display name, on the
 * profile home screen. The adapter inflates the layout from getViewHolderResId, wraps it with the
 * holder from newViewHolderGenerator, then calls bindToViewHolder. Tapping the row pushes a
 * CategoryClicked event carrying the model, the position and the tracking info to the shared
 * dispatcher. The same tracking info is exposed through ItemImpressionTrackingInfoProvider for
 * impression reporting.
 */
package tv.twitch.android.feature.profile.home

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.profile.R
import tv.twitch.android.feature.profile.home.ProfileHomeAdapterBinder.ProfileHomeEvent
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.ItemImpressionTrackingInfoProvider
import tv.twitch.android.shared.ui.elements.image.AspectRatioMaintainingNetworkImageWidget

class ProfileHomeCategoryRecyclerItem(context: Context,
                                      model: GameModel,
                                      private val trackingInfo: ItemImpressionTrackingInfo,
                                      private val eventDispatcher: EventDispatcher<ProfileHomeEvent>
) : ModelRecyclerAdapterItem<GameModel>(context, model),
    ItemImpressionTrackingInfoProvider {
    /**
     * Looks up its views once at creation, so rebinding a recycled holder skips the findViewById
     * calls.
     */
    class ProfileHomeCategoryViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val boxArt: AspectRatioMaintainingNetworkImageWidget = view.findViewById(R.id.box_art)
        val categoryName: TextView = view.findViewById(R.id.category_name)
    }

    override fun getTrackingInfo(): ItemImpressionTrackingInfo {
        return trackingInfo
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Holders of any other type are ignored and left unbound.
        if (viewHolder !is ProfileHomeCategoryViewHolder) return

        viewHolder.boxArt.setImageURL(model.boxArtUrl)
        viewHolder.categoryName.text = model.displayName

        // The listener is replaced on every bind, so a recycled row reports the item currently
        // bound to it, not an earlier one.
        viewHolder.itemView.setOnClickListener {
            // The position is read at click time, so it reflects later moves in the list; it can
            // be RecyclerView.NO_POSITION (-1) if the holder is no longer attached to an adapter.
            eventDispatcher.pushEvent(ProfileHomeEvent.CategoryClicked(model, viewHolder.absoluteAdapterPosition, getTrackingInfo()))
        }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.profile_home_category_view
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { ProfileHomeCategoryViewHolder(it) }
    }
}
