/*
 * Renders one esports profile as a RecyclerView row and reports taps through an event dispatcher
 * instead of handling them itself. Binding fills an icon, title and subtitle from the model and
 * installs a click listener that pushes OnProfileClicked with the profile node and the providers
 * given at construction. The item also acts as a VerticalTrackingInfoProvider by forwarding each
 * tracking property to the provider it was built with.
 */
package tv.twitch.android.feature.esports.adapter.item

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.esports.R
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.shared.api.pub.VerticalShelfContentNode
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.verticals.TheatrePlayableProvider
import tv.twitch.android.shared.verticals.tracker.VerticalTracker
import tv.twitch.android.shared.verticals.tracker.VerticalTrackingInfoProvider

class EsportsProfileRecyclerItem(
    context: Context,
    model: EsportsProfileViewModel,
    private val trackingInfoProvider: VerticalTrackingInfoProvider,
    private val theatrePlayableProvider: TheatrePlayableProvider,
    private val eventDispatcher: EventDispatcher<Event>
    ) : ModelRecyclerAdapterItem<EsportsProfileViewModel>(
        context,
        model
        ), VerticalTrackingInfoProvider {

    /**
     * Looks up its three views once, when the holder is created, so binding only has to assign
     * values.
     */
    class ViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root) {
        val profileIcon: NetworkImageWidget = root.findViewById(R.id.profile_icon)
        val profileTitle: TextView = root.findViewById(R.id.profile_title)
        val profileSubtitle: TextView = root.findViewById(R.id.profile_subtitle)
    }

    sealed class Event {
        data class OnProfileClicked(
            val profileModel: VerticalShelfContentNode.Profile,
            val adapterPosition: Int,
            val trackingInfoProvider: VerticalTrackingInfoProvider,
            val theatrePlayableProvider: TheatrePlayableProvider
            ) : Event()
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Holders of any other type are left untouched, so a mismatched holder shows nothing from
        // this model and gets no click listener.
        if (viewHolder is ViewHolder) {
            viewHolder.profileIcon.setImageURL(model.channelLogoUrl)
            viewHolder.profileTitle.text = model.title
            viewHolder.profileSubtitle.text = model.subtitle
            // The listener reads adapterPosition when the tap happens, not at bind time, so the
            // event reflects the row's current position; if the holder is no longer bound to an
            // adapter this is RecyclerView.NO_POSITION (-1).
            viewHolder.itemView.setOnClickListener {
                eventDispatcher.pushEvent(Event.OnProfileClicked(
                    model.profileNode,
                    viewHolder.adapterPosition,
                    trackingInfoProvider,
                    theatrePlayableProvider
                ))
            }
        }
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator(::ViewHolder)
    }

    override fun getViewHolderResId(): Int {
        return R.layout.esports_live_pros_recycler_item
    }

    /**
     * Tracking values are read through on every access rather than stored, so they follow whatever
     * the wrapped provider returns at that moment.
     */
    override val contentType: VerticalTracker.ContentType get() {
        return trackingInfoProvider.contentType
    }

    override val subSection: String get() {
        return trackingInfoProvider.subSection
    }

    override val trackingInfo: ItemImpressionTrackingInfo get() {
        return trackingInfoProvider.trackingInfo
    }

}
