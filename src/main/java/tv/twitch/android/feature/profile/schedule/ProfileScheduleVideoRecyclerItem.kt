/*
 * Shows one past broadcast or live stream in the profile schedule list. The item's model is either
 * a VOD or a stream, and binding branches on that. Each branch fills the thumbnail, live
 * indicator, title and metadata line, and sets a row click that pushes a VOD or stream event. The
 * event carries the thumbnail view and the adapter position. Afterwards, the metadata line is made
 * to push a category event, or its listener is cleared when the category name or id is missing.
 * Every view is set on each bind because holders are recycled between VOD and stream rows.
 */
package tv.twitch.android.feature.profile.schedule

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.profile.R
import tv.twitch.android.feature.profile.schedule.ProfileScheduleAdapterBinder.ProfileScheduleEvent
import tv.twitch.android.shared.profile.schedules.VodOrStream
import tv.twitch.android.shared.ui.cards.VodUtils
import tv.twitch.android.shared.ui.elements.image.AspectRatioMaintainingNetworkImageWidget
import tv.twitch.android.util.NullableUtils

class ProfileScheduleVideoRecyclerItem(
    context: Context,
    model: VodOrStream,
    private val eventDispatcher: EventDispatcher<ProfileScheduleEvent>
) : ModelRecyclerAdapterItem<VodOrStream>(
    context,
    model
) {
    override fun getViewHolderResId(): Int = R.layout.profile_schedule_video_recycler_item

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { ProfileScheduleVideoItemViewHolder(it) }
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder !is ProfileScheduleVideoItemViewHolder) {
            return
        }
        viewHolder.run {
            // The when covers both model kinds. Each branch sets the same views, so nothing from a
            // previous model remains on a reused holder.
            when (model) {
                is VodOrStream.Vod -> {
                    val vod = model.vod
                    thumbnail.setImageURL(vod.thumbnailUrl)
                    // The live indicator is hidden for VODs and made visible for streams. Both
                    // branches must set it, or a recycled holder keeps the other state.
                    liveIndicator.visibility = View.GONE

                    title.text = vod.title
                    // The subtitle combines the game name with a date relative to now, computed
                    // from the VOD.
                    metadataText.text =
                        context.getString(
                            StringsR.string.game_date_subtitle,
                            vod.gameDisplayName,
                            VodUtils.getRelativeDate(vod, context)
                        )
                    // The adapter position is read when the row is tapped. The thumbnail view is
                    // sent with the event as well.
                    itemView.setOnClickListener {
                        eventDispatcher.pushEvent(
                            ProfileScheduleEvent.VodClicked(
                                vod, thumbnail, adapterPosition
                            )
                        )
                    }
                }
                is VodOrStream.Stream -> {
                    val stream = model.stream
                    thumbnail.setImageURL(stream.previewImageURL)
                    liveIndicator.visibility = View.VISIBLE

                    title.text = stream.title
                    // A stream with no creation time gets an empty elapsed-time part, and the game
                    // name still fills the subtitle.
                    metadataText.text =
                        context.getString(
                            StringsR.string.game_time_subtitle, stream.gameDisplayName,
                            stream.createdAt?.run { DateUtil.timeSinceDateString(this) } ?: ""
                        )

                    itemView.setOnClickListener {
                        eventDispatcher.pushEvent(
                            ProfileScheduleEvent.StreamClicked(
                                stream, thumbnail, adapterPosition
                            )
                        )
                    }
                }
            }

            // The metadata links to the category only when both its name and id are known
            NullableUtils.ifNotNull(model.categoryName(), model.categoryId()) { name, id ->
                metadataText.setOnClickListener {
                    // The name and id are captured when binding. A later tap sends the values of
                    // the model bound at that time. A holder rebound to a row without both values
                    // has its metadata listener removed.
                    eventDispatcher.pushEvent(
                        ProfileScheduleEvent.CategoryClicked(
                            name, id
                        )
                    )
                }
            } ?: run { metadataText.setOnClickListener(null) }
        }
    }

    class ProfileScheduleVideoItemViewHolder(view: View) :
        AbstractTwitchRecyclerViewHolder(view) {
        /**
         * The thumbnail widget is exposed because the click events carry it along with the model.
         */
        val thumbnail = view.findViewById<AspectRatioMaintainingNetworkImageWidget>(R.id.thumbnail)
        val liveIndicator = view.findViewById<TextView>(R.id.live_indicator)
        val title = view.findViewById<TextView>(R.id.title)
        val metadataText = view.findViewById<TextView>(R.id.metadata)
    }
}
