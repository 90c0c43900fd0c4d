/*
 * Declares schedule calls for fetching a channel's schedule with a nullable cursor, looking up one
 * segment's detail, and toggling a segment reminder, which emits a Boolean.
 */
package tv.twitch.android.shared.api.pub.schedules

import io.reactivex.Single

interface ScheduleApi {
    fun getStreamerSchedule(channelId: String, cursor: String?): Single<ProfileScheduleResponse>
    fun getScheduleDetail(segmentId: String): Single<ScheduleDetailResponse>
    fun setScheduleSegmentReminder(segmentId: String, setReminder: Boolean): Single<Boolean>
}
