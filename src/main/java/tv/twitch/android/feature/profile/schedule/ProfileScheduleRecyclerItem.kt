/*
 * Shows one schedule segment as a list row and reports taps through the event dispatcher passed
 * in. Binding sets every visual property on each call, because holders are recycled. Cancelled and
 * vacation segments are grayed out. Cancelled rows also get struck-through text and lose their
 * click listener. All other rows stay clickable and push a reminder-click event. The time line
 * shows the start alone, or the start and end when an end time exists.
 */
package tv.twitch.android.feature.profile.schedule

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.profile.R
import tv.twitch.android.feature.profile.schedule.ProfileScheduleAdapterBinder.ProfileScheduleEvent
import tv.twitch.android.models.profile.ScheduleSegmentItem
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class ProfileScheduleRecyclerItem(
    context: Context,
    model: ScheduleSegmentItem,
    private val eventDispatcher: EventDispatcher<ProfileScheduleEvent>
) : ModelRecyclerAdapterItem<ScheduleSegmentItem>(context, model) {
    override fun getViewHolderResId(): Int = R.layout.profile_schedule_recycler_item

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { ProfileScheduleItemViewHolder(it) }
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder !is ProfileScheduleItemViewHolder) {
            return
        }
        viewHolder.run {
            // Cancelled or vacation segments show their box art in grayscale
            if (model.isCancelled || model.isInVacation) {
                // Saturation 0 removes all color from the box art image.
                boxArt.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            } else {
                // Saturation 1 restores full color. It must be set explicitly, or a holder reused
                // from a cancelled or vacation row would stay gray.
                boxArt.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(1f) })
            }
            // Only cancellation disables the row. A vacation segment is grayed but keeps its
            // strike-free text and its click listener.
            if (model.isCancelled) {
                categoryName.paintFlags = categoryName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                segmentTitle.paintFlags = segmentTitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                segmentTime.paintFlags = segmentTime.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                root.apply {
                    isEnabled = false
                    // The listener is removed as well as the row being disabled, so a listener
                    // attached when the holder showed an active segment cannot fire.
                    setOnClickListener(null)
                }
            } else {
                // Only the strike-through bit is cleared, so strike-through left by a reused
                // holder goes while the other paint flags stay.
                categoryName.paintFlags = categoryName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                segmentTitle.paintFlags = segmentTitle.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                segmentTime.paintFlags = segmentTime.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                root.apply {
                    isEnabled = true
                    // The position is read when the tap happens, not when binding, so it reflects
                    // the row's place in the adapter at that moment.
                    setOnClickListener {
                        eventDispatcher.pushEvent(
                            ProfileScheduleEvent.ScheduleReminderClicked(
                                model, viewHolder.getAbsoluteAdapterPosition()
                            )
                        )
                    }
                }
            }
            // The category may be null, in which case a null URL is handed to the image widget.
            boxArt.setImageURL(model.category?.boxArtUrl)
            categoryName.setTextAndVisibilityIfValid(model.category?.displayName)
            segmentTitle.text = model.title
            // The start time is always formatted, since it is the fallback whenever there is no
            // end time.
            val formattedStartTime = DateUtil.formatTimeFor24HourFormat(context, model.startAt)
            // With an end time, both formatted times fill the start_end_time string. Without one,
            // the row shows the start time alone.
            model.endAt?.let {
                val formattedEndTime = DateUtil.formatTimeFor24HourFormat(context, it)
                segmentTime.text = context.getString(
                    StringsR.string.start_end_time,
                    formattedStartTime,
                    formattedEndTime
                ) ?: formattedStartTime
            } ?: run { segmentTime.text = formattedStartTime }
        }
    }

    class ProfileScheduleItemViewHolder(view: View) :
        AbstractTwitchRecyclerViewHolder(view) {
        val root = view.findViewById<View>(R.id.schedule_reminder_root)
        val boxArt = view.findViewById<NetworkImageWidget>(R.id.box_art)
        val categoryName = view.findViewById<TextView>(R.id.category_name)
        val segmentTitle = view.findViewById<TextView>(R.id.segment_title)
        val segmentTime = view.findViewById<TextView>(R.id.segment_time)
    }
}
