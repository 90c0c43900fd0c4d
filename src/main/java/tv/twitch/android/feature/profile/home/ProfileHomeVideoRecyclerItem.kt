/*
 * Shows one VOD or clip as a card in the Profile Home list and reports taps on it. The adapter
 * builds a ProfileVideoItemViewHolder through newViewHolderGenerator. bindToViewHolder then fills
 * the card's title, length, thumbnail, game name and a views-and-age subtitle from whichever
 * VodOrClip variant the model holds. A tap builds a ClipClicked or VodClicked event that carries
 * the thumbnail view, the current adapter position and the impression tracking info, and pushes it
 * to the shared event dispatcher.
 */
package tv.twitch.android.feature.profile.home

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Date

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.feature.profile.R
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.ItemImpressionTrackingInfoProvider
import tv.twitch.android.models.VodOrClip
import tv.twitch.android.shared.ui.cards.VodUtils
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.NumberFormatUtil
import tv.twitch.android.core.strings.R as CoreStringsR

class ProfileHomeVideoRecyclerItem(
    context: Context,
    model: VodOrClip,
    private val trackingInfo: ItemImpressionTrackingInfo,
    private val eventDispatcher: EventDispatcher<ProfileHomeAdapterBinder.ProfileHomeEvent>,
    private val coreDateUtil: CoreDateUtil
) : ModelRecyclerAdapterItem<VodOrClip>(context, model), ItemImpressionTrackingInfoProvider {

    override fun getViewHolderResId(): Int = R.layout.profile_home_video_recycler_item

    /**
     * Returns the object given at construction, the same one attached to click events, so
     * impressions and clicks for this item report identical tracking info.
     */
    override fun getTrackingInfo(): ItemImpressionTrackingInfo = trackingInfo

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val videoToBind = model

        // Binding is skipped for any other holder type, which leaves that view untouched.
        if (viewHolder is ProfileVideoItemViewHolder) {
            // Clips take their date from createdAtString, while VODs use VodUtils.getDate. Either
            // date goes to getViewsTimeString, which drops the age part when the date is null.
            if (videoToBind is VodOrClip.Clip) {
                val clip = videoToBind.clip
                viewHolder.title.text = clip.title
                viewHolder.length.text = coreDateUtil.convertSecondsToHMS(clip.duration)
                viewHolder.icon.setImageURL(clip.thumbnailUrl)
                viewHolder.gameName.text = clip.gameDisplayName
                val publishDate = coreDateUtil.getStandardizeDateString(clip.createdAtString)
                viewHolder.viewsTime.text = getViewsTimeString(clip.viewCount, publishDate)
            } else if (videoToBind is VodOrClip.Vod) {
                val vod = videoToBind.vod
                viewHolder.title.text = vod.title
                viewHolder.length.text = coreDateUtil.convertSecondsToHMS(vod.length)
                viewHolder.icon.setImageURL(vod.thumbnailUrl)
                viewHolder.gameName.text = vod.gameDisplayName
                viewHolder.viewsTime.text = getViewsTimeString(vod.views, VodUtils.getDate(vod))
            }

            // Each bind replaces the listener, so a recycled holder never fires the previous
            // item's event. The model and absoluteAdapterPosition are read at tap time, so the
            // position reflects any list changes made after binding.
            viewHolder.itemView.setOnClickListener {
                val event = when (val modelToPush = model) {
                    is VodOrClip.Clip -> ProfileHomeAdapterBinder.ProfileHomeEvent.ClipClicked(
                        modelToPush.clip,
                        viewHolder.icon,
                        viewHolder.absoluteAdapterPosition,
                        trackingInfo
                    )

                    is VodOrClip.Vod -> ProfileHomeAdapterBinder.ProfileHomeEvent.VodClicked(
                        modelToPush.vod,
                        viewHolder.icon,
                        false,
                        viewHolder.absoluteAdapterPosition,
                        true,
                        trackingInfo
                    )
                }
                eventDispatcher.pushEvent(event)
            }
        }
    }

    override fun newViewHolderGenerator() = ViewHolderGenerator { view ->
        ProfileVideoItemViewHolder(view)
    }

    /**
     * The displayed count is the locale-abbreviated string, but the plural form is chosen from the
     * raw count passed through toInt(). For example, 1500 views picks the plural for 1500 and
     * fills it with the abbreviated text. With a date, views_time_subtitle joins that with the
     * relative time; without one, only the views text is returned.
     */
    private fun getViewsTimeString(viewCount: Long, date: Date?): String {
        val viewCountString =
            NumberFormatUtil.api24PlusLocalizedAbbreviation(viewCount)
        val viewCountTimeString =
            context.resources.getQuantityString(CoreStringsR.plurals.num_views, viewCount.toInt(), viewCountString)
        return if (date != null) {
            val timeString = DateUtil.getRelativeTimeDate(context, date)
            context.getString(CoreStringsR.string.views_time_subtitle, viewCountTimeString, timeString)
        } else {
            viewCountTimeString
        }
    }

    /**
     * Looks up its five child views once, at creation, so repeated binds reuse them without
     * searching the layout again.
     */
    class ProfileVideoItemViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {

        val icon: NetworkImageWidget = view.findViewById(R.id.icon)
        val length: TextView = view.findViewById(R.id.vod_length)
        val title: TextView = view.findViewById(R.id.title)
        val gameName: TextView = view.findViewById(R.id.game_name)
        val viewsTime: TextView = view.findViewById(R.id.views_time)
    }
}
