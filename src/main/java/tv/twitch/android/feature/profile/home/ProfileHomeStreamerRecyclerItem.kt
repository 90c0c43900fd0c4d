/*
 * Shows a compact streamer card on the profile home list with an avatar, a localized name, and
 * either a viewer count or an offline label. The item holds a ProfileHomeStreamer model,
 * impression tracking info and an event dispatcher. On each bind, its holder builds a
 * NewCompactProfileViewModel from the streamer's user and viewer count. A non-null viewer count
 * marks the streamer as live everywhere: it selects the online ring, the viewer subtitle and the
 * live indicator, and it is sent as the live flag in the click event.
 */
package tv.twitch.android.feature.profile.home

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.core.strings.R.plurals
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.ItemImpressionTrackingInfoProvider
import tv.twitch.android.models.profile.ProfileHomeStreamer
import tv.twitch.android.shared.ui.cards.R
import tv.twitch.android.shared.ui.cards.channel.NewCompactProfileViewModel
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.NumberFormatUtil

/**
 * A streamer compact card.
 */
class ProfileHomeStreamerRecyclerItem(
    private val model: ProfileHomeStreamer,
    trackingInfo: ItemImpressionTrackingInfo,
    private val eventDispatcher: EventDispatcher<ProfileHomeAdapterBinder.ProfileHomeEvent>
) : RecyclerAdapterItem, ItemImpressionTrackingInfoProvider {
    private val trackingInfo: ItemImpressionTrackingInfo = trackingInfo

    override fun getTrackingInfo(): ItemImpressionTrackingInfo {
        return trackingInfo
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        // The holder constructor reference is invoked with the inflated root view.
        return ViewHolderGenerator(::NewCompactProfileRecyclerViewHolder)
    }

    override fun getViewHolderResId(): Int {
        return R.layout.new_profile_compact_recycler_item
    }

    class NewCompactProfileRecyclerViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root) {
        private val profileIcon: NetworkImageWidget
        private val profileTitle: TextView
        private val profileSubtitle: TextView
        private val liveIndicator: ImageView

        init {
            profileIcon = root.findViewById<NetworkImageWidget>(R.id.profile_icon)
            profileTitle = root.findViewById<TextView>(R.id.profile_title)
            profileSubtitle = root.findViewById<TextView>(R.id.profile_subtitle)
            liveIndicator = root.findViewById<ImageView>(R.id.live_indicator)
            // The bound item is read when the click happens, and the click is ignored if that item
            // is not a streamer card. The event carries the user, whether viewers is non-null, and
            // the item's tracking info.
            itemView.setOnClickListener {
                val item: ProfileHomeStreamerRecyclerItem =
                    getBindingDataItem() as? ProfileHomeStreamerRecyclerItem ?: return@setOnClickListener
                item.eventDispatcher.pushEvent(
                    ProfileHomeAdapterBinder.ProfileHomeEvent.UserClicked(
                        item.model.user, item.model.viewers != null, item.getTrackingInfo()
                    )
                )
            }
        }

        /**
         * Binding any other item type leaves the views unchanged.
         */
        override fun onBindDataItem(dataItem: RecyclerAdapterItem) {
            val item: ProfileHomeStreamerRecyclerItem? = dataItem as? ProfileHomeStreamerRecyclerItem
            if (item != null) {
                val context: Context = itemView.context
                val viewModel = NewCompactProfileViewModel(
                    item.model.user.logoURL,
                    item.model.user.displayName,
                    item.model.user.name,
                    item.model.viewers
                )
                profileIcon.setImageURL(viewModel.imageUrl)
                // Selects the online or offline ring drawn behind the avatar.
                if (viewModel.viewCount != null) {
                    profileIcon.background = ContextCompat.getDrawable(context, drawable.online_circle_around_profile)
                } else {
                    profileIcon.background =
                        ContextCompat.getDrawable(context, drawable.offline_circle_around_profile)
                }
                // Both the display name and the login name go to the formatter, which decides how
                // the title text is built from them.
                profileTitle.text = DisplayNameFormatter.internationalizedDisplayName(
                    context, viewModel.displayName, viewModel.channelName
                )
                val subtitleText: String
                val viewerCount = viewModel.viewCount
                // A count of zero is still non-null, so the card shows it as live with a viewer
                // subtitle rather than offline.
                if (viewerCount != null) {
                    val quantity = viewerCount
                    val abbreviatedViews = NumberFormatUtil.api24PlusLocalizedAbbreviation(quantity)
                    // The plural form is chosen from the exact count, while the number shown in
                    // the text is the abbreviated string. For example, a count of 1 picks the
                    // singular form.
                    subtitleText = context.resources.getQuantityString(
                        plurals.num_viewers, quantity, abbreviatedViews
                    )
                } else {
                    subtitleText = context.getString(string.offline)
                }
                profileSubtitle.text = subtitleText
                // Shown exactly when a viewer count exists, matching the online ring and subtitle
                // choice above.
                liveIndicator.visibilityForBoolean(viewModel.viewCount != null)
            }
        }
    }
}
