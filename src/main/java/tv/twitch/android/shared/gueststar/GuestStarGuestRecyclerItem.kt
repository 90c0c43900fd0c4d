/*
 * Recycler item that shows one Guest Star user's avatar and display name and reports taps on the
 * row. Each item carries its user model and a dispatcher. The view holder reads both from
 * whichever item is bound when the tap happens, so a recycled row reports its current user.
 * Binding sets the avatar URL, a colored ring and the name.
 */
package tv.twitch.android.shared.gueststar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import javax.inject.Inject

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R as StyleR
import tv.twitch.android.core.ui.kit.primitives.Avatar
import tv.twitch.android.shared.gueststar.network.GuestStarUserModel

class GuestStarGuestRecyclerItem @Inject constructor(
    context: Context,
    model: GuestStarUserModel,
    private val eventDispatcher: EventDispatcher<OnGuestClicked>
) : ModelRecyclerAdapterItem<GuestStarUserModel>(context, model) {

    data class OnGuestClicked(val model: GuestStarUserModel)

    override fun getViewHolderResId(): Int = R.layout.guest_star_guest_recycler_item_layout

    override fun newViewHolderGenerator() = ViewHolderGenerator { itemView: View ->
        GuestStarGuestItemViewHolder(itemView)
    }

    class GuestStarGuestItemViewHolder(private val view: View)
        : AbstractTwitchRecyclerViewHolder(view) {

        private val profileImage: Avatar = view.findViewById(R.id.profile_image)
        private val displayName: TextView = view.findViewById(R.id.display_name)

        init {
            // The bound item is looked up on each click instead of being captured. If it is absent
            // or of another type, the tap is ignored.
            view.setOnClickListener {
                (getBindingDataItem() as? GuestStarGuestRecyclerItem)?.also {
                    it.eventDispatcher.pushEvent(OnGuestClicked(it.model))
                }
            }
        }

        override fun onBindDataItem(item: RecyclerAdapterItem) {
            val guestStarUserModel = item.to<GuestStarGuestRecyclerItem>()?.model

            guestStarUserModel?.let {
                profileImage.avatarUrl = it.profileImageUrl
                val avatarBackground = profileImage.background as? GradientDrawable
                // mutate gives this view its own drawable state, so the stroke change does not
                // leak to other views sharing the drawable.
                avatarBackground?.mutate()

                // The ring width comes from a dimension resource. The creator colour is used when
                // present, otherwise twitch_purple.
                avatarBackground?.setStroke(
                    view.context.resources.getDimensionPixelSize(R.dimen.guest_recycler_item_avatar_stroke_width),
                    it.creatorColour ?: ContextCompat.getColor(view.context, StyleR.color.twitch_purple)
                )

                displayName.text = it.displayName
            }
        }
    }
}
