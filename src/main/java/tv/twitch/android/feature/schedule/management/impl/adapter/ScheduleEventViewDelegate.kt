/*
 * Binds one schedule segment to a row view built from the schedule event layout: a title, an
 * optional category subtitle, category box art and a start or start–end time line. The presenter
 * side receives taps through the shared event dispatcher as OnSegmentClicked carrying the bound
 * model. Each bind call resets the thumbnail filter, the texts and the image, so one delegate can
 * be bound to different segments in turn.
 */
package tv.twitch.android.feature.schedule.management.impl.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.feature.schedule.management.impl.R
import tv.twitch.android.models.profile.ScheduleSegmentItem
import tv.twitch.android.shared.ui.elements.image.AspectRatioMaintainingNetworkImageWidget
import tv.twitch.android.core.strings.R as StringsR

class ScheduleEventViewDelegate(
    context: Context,
    root: View,
    private val eventDispatcher: EventDispatcher<ScheduleSegmentEvent>
) : BaseViewDelegate(context, root) {

    private val title: TextView = findView(R.id.schedule_event_title)
    private val subtitle: TextView = findView(R.id.schedule_event_subtitle)
    private val tertiaryText: TextView = findView(R.id.schedule_event_tertiary_info)
    private val thumbnail: AspectRatioMaintainingNetworkImageWidget = findView(R.id.schedule_event_thumbnail)

    /**
     * Secondary constructor that inflates the row layout itself, with no parent and no attachment,
     * and passes the result on as the root.
     */
    constructor(context: Context, eventDispatcher: EventDispatcher<ScheduleSegmentEvent>) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.schedule_event_view, null, false),
        eventDispatcher
    )

    fun bind(model: ScheduleSegmentItem, isPending: Boolean) {
        // Cancelled and vacation segments get a greyed-out thumbnail
        if(model.isCancelled || model.isInVacation) {
            thumbnail.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        } else {
            // Saturation 1 restores full colour, so a delegate earlier bound to a cancelled
            // segment does not stay grey.
            thumbnail.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(1f) })
        }
        title.text = model.title

        // Category is optional, so a null category passes null both here and to the box art URL
        // below.
        subtitle.setTextAndVisibilityIfValid(
            model.category?.displayName
        )

        thumbnail.setImageURL(model.category?.boxArtUrl)

        val startTimeStr = DateUtil.formatTimeFor24HourFormat(getContext(), model.startAt)

        val endTimeStr = model.endAt?.let { endDate ->
            DateUtil.formatTimeFor24HourFormat(getContext(), endDate)
        }

        // Shows the start time alone when endAt is null; otherwise both times go through the
        // start_end_time string, e.g. start 09:00 and end 11:30 become one formatted range.
        tertiaryText.text =  run {
            var startStr = startTimeStr
            endTimeStr?.let {
                getContext().getString(StringsR.string.start_end_time, startStr, it)?.let { startStr = it }
            }
            startStr
        }

        // Pending segments get no click listener from this call, so tapping them pushes nothing.
        if (!isPending) {
            getContentView().setOnClickListener { eventDispatcher.pushEvent(ScheduleSegmentEvent.OnSegmentClicked(model)) }
        }
    }
}
