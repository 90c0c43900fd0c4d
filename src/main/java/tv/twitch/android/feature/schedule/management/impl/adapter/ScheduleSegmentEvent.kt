/*
 * Events raised by schedule segment rows; a click carries the tapped segment's model to the
 * receiver.
 */
package tv.twitch.android.feature.schedule.management.impl.adapter

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.models.profile.ScheduleSegmentItem

sealed class ScheduleSegmentEvent : ViewDelegateEvent {
    data class OnSegmentClicked(val segmentModel: ScheduleSegmentItem) : ScheduleSegmentEvent()
}
