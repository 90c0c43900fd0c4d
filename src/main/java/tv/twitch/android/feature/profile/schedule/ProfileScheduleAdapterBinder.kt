/*
 * Lays out a channel's schedule page in a sectioned list adapter: a hidden-header summary section,
 * a Today section, earlier days of past videos stacked above them, and upcoming scheduled segments
 * in day sections below. bindSchedule writes the summary line, puts any live stream into Today and
 * records its start time, then adds the segments; bindVods then adds only videos older than that
 * start. Two cursors, one per direction, hold the last day handled and its section key, and they
 * persist across calls. Row clicks reach subscribers through the dispatcher handed to every item.
 */
package tv.twitch.android.feature.profile.schedule

import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.SectionHeaderStyle
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapterWrapper
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.profile.ScheduleSegmentItem
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.schedules.ProfileScheduleResponse
import tv.twitch.android.shared.profile.schedules.VodOrStream
import tv.twitch.android.util.CalendarProvider
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.DateRangeUtil

class ProfileScheduleAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    private val adapterWrapper: TwitchSectionAdapterWrapper,
    private val dateRangeUtil: DateRangeUtil,
    private val calendarProvider: CalendarProvider,
    private val coreDateUtil: CoreDateUtil,
    private val eventDispatcher: EventDispatcher<ProfileScheduleEvent>
) {

    /**
     * Row interactions delivered through eventObserver; the binder gives the dispatcher to the
     * items it creates but never sends these events itself.
     */
    sealed class ProfileScheduleEvent {
        data class ScheduleReminderClicked(
            val profileScheduleItem: ScheduleSegmentItem,
            val itemIndex: Int
        ) : ProfileScheduleEvent()
        data class VodClicked(val vod: VodModel, val transitionView: View, val adapterPosition: Int) : ProfileScheduleEvent()
        data class StreamClicked(val stream: StreamModel, val transitionView: View, val adapterPosition: Int) : ProfileScheduleEvent()
        data class CategoryClicked(val gameName: String, val categoryId: String) : ProfileScheduleEvent()
    }

    /**
     * Stream from the same dispatcher passed to every created row, so subscribers see clicks from
     * all sections.
     */
    val eventObserver: Flowable<ProfileScheduleEvent> = eventDispatcher.eventObserver()
    /**
     * Locale-chosen order of weekday, month name and day, built once with the default locale and
     * used for every dated header except the one labelled tomorrow.
     */
    private val headerFormat = SimpleDateFormat(
        DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEE, MMMM d"),
        Locale.getDefault()
    )

    val adapter: TwitchSectionAdapter
        get() = adapterWrapper.adapter

    /**
     * Upper bound for past videos: starts at construction time, moves to the live stream's start
     * in bindSchedule, then to each accepted video's date, so only strictly older videos are
     * added.
     */
    private var latestVodDate: Date = calendarProvider.getCalendarInstance().time
    /**
     * Section receiving same-day videos; it starts as Today, so videos from the current day go to
     * the top of Today.
     */
    private var currentVodSectionKey = TODAY_SECTION_KEY
    /**
     * Lower bound for scheduled segments, also construction time at first; it moves only when a
     * new day section opens, to that section's first segment.
     */
    private var latestScheduleDate: Date = calendarProvider.getCalendarInstance().time
    private var currentScheduleSectionKey = TODAY_SECTION_KEY

    /**
     * The summary item's position, or the first Today row when the header section returns -1;
     * needed because older video days sit above the summary.
     */
    val scrollToPosition: Int
        get() {
            val firstHeaderPosition = adapter.firstPositionForSection(adapter.getSectionWithKey(HEADER_SECTION_KEY))
            val firstTodayPosition = adapter.firstPositionForSection(adapter.getSectionWithKey(TODAY_SECTION_KEY))
            return if (firstHeaderPosition == -1) firstTodayPosition else firstHeaderPosition
        }

    /**
     * Added in this order so the summary sits above Today; bindVods later inserts older days at
     * index 0, ahead of both.
     */
    init {
        // Hidden-header section that receives the schedule summary item
        adapter.addContentSection(HEADER_SECTION_KEY,
            headerConfig = HeaderConfig(SectionHeaderDisplayConfig.NEVER_SHOW))

        adapter.addContentSection(TODAY_SECTION_KEY,
            headerConfig = HeaderConfig(SectionHeaderDisplayConfig.IF_CONTENT,
                activity.getString(R.string.today),
                headerTag = TODAY_SECTION_TAG,
                headerStyle = SectionHeaderStyle.NEW))
    }

    /**
     * Should run before bindVods: the live stream's start becomes the video cutoff, so videos
     * created at or after it are skipped.
     */
    fun bindSchedule(response: ProfileScheduleResponse, displayName: String) {
        bindHeaderSection(response, displayName)
        response.stream?.let {
            adapter.addItemToSectionWithKey(TODAY_SECTION_KEY, createScheduleLiveItem(it))
            // A live stream without createdAt leaves the cutoff at construction time.
            it.createdAt?.let { streamStartedAt ->
                latestVodDate = coreDateUtil.getStandardizeDateString(streamStartedAt)
            }
        }
        bindScheduleItems(response.segments)
    }

    /**
     * Assumes newest-first input, since each accepted video lowers the cutoff. Example with cutoff
     * Tuesday 10:00: a Tuesday 08:00 video goes to the top of Today, a Monday 20:00 one opens a
     * Monday section at index 0, and a Monday 15:00 one is prepended to that section.
     */
    fun bindVods(vods: List<VodModel>) {
        vods.forEach { vod ->
            val date = vod.createdAt?.let { coreDateUtil.getStandardizeDateString(it) }
            when {
                // Videos without a creation time are skipped and leave the cutoff unchanged.
                date == null -> return@forEach
                date >= latestVodDate -> return@forEach
                // Prepending puts older videos of a day above newer ones, matching the
                // older-days-above order of sections.
                dateRangeUtil.isDateInDay(date, latestVodDate) -> {
                    adapter.addItemsToTopOfSectionWithKey(currentVodSectionKey, listOf(createScheduleVideoItem(vod)))
                }
                else -> {
                    // The first video's Date string keys the day section, so it cannot clash with
                    // the fixed keys in the companion.
                    currentVodSectionKey = date.toString()
                    // Older days are inserted above the sections already shown
                    adapter.addContentSection(sectionKey = currentVodSectionKey,
                        items = listOf(createScheduleVideoItem(vod)),
                        headerConfig = HeaderConfig(SectionHeaderDisplayConfig.IF_CONTENT, headerFormat.format(date),
                            headerStyle = SectionHeaderStyle.NEW),
                        index = 0)
                }
            }
            // Reached only for non-null dates older than the cutoff, because both skip branches
            // leave the lambda first.
            latestVodDate = date
        }
    }

    /**
     * Expects ascending start times: a segment is kept only if strictly later than
     * latestScheduleDate. Same-day segments append to the open section; a new day appends a
     * section at the end, headed tomorrow when it falls on the day after now, otherwise by
     * headerFormat. Cursor state carries over between calls, so a later page continues the last
     * day.
     */
    fun bindScheduleItems(segments: List<ScheduleSegmentItem>) {
        // Computed once per call, so the tomorrow label follows the clock at bind time.
        val tomorrow = calendarProvider.getCalendarInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.time
        segments.forEach { segment ->
            val date = segment.startAt
            // Segments at or before the cursor, including ones earlier today than construction
            // time, are dropped.
            if (date > latestScheduleDate) {
                val dateString = when {
                    dateRangeUtil.isDateInDay(date, tomorrow) -> activity.getString(R.string.tomorrow)
                    else -> headerFormat.format(date)
                }
                when {
                    // The cursor is not moved here, so it stays at the day's first segment and
                    // later same-day segments still pass the check above.
                    dateRangeUtil.isDateInDay(date, latestScheduleDate) -> adapter.addItemToSectionWithKey(
                        currentScheduleSectionKey, createScheduleSegmentItem(segment)
                    )
                    else -> {
                        // The opening segment's start becomes both the section key and the new
                        // cursor.
                        currentScheduleSectionKey = date.toString()
                        latestScheduleDate = date
                        adapter.addContentSection(
                            sectionKey = currentScheduleSectionKey,
                            items = listOf(createScheduleSegmentItem(segment)),
                            headerConfig = HeaderConfig(SectionHeaderDisplayConfig.IF_CONTENT, dateString, headerStyle = SectionHeaderStyle.NEW)
                        )
                    }
                }
            }
        }
    }

    /**
     * Picks one summary line in priority order: live, then a vacation range containing now, then
     * the next segment's date and time; with none, no item is added and scrollToPosition falls
     * back to Today.
     */
    private fun bindHeaderSection(response: ProfileScheduleResponse, displayName: String) {
        val currentDate = calendarProvider.getCalendarInstance().time
        val vacationInfo = response.vacation
        val nextSegment = response.nextSegment

        val headerText = when {
            response.stream != null -> activity.getString(R.string.profile_schedule_header_live, displayName)
            vacationInfo != null && dateRangeUtil.isDateInDateRangeInclusive(currentDate, vacationInfo) -> {
                val endDate = DateFormat.getDateFormat(activity).format(vacationInfo.endDate)
                activity.getString(R.string.profile_schedule_header_vacation, displayName, endDate)
            }
            nextSegment != null -> {
                // This call takes seconds, so the millisecond timestamp is divided by 1000, e.g.
                // 1_700_000_000_000 ms becomes 1_700_000_000.
                val dateString = coreDateUtil.getLocalizedDateString(
                    TimeUnit.SECONDS.convert(nextSegment.startAt.time, TimeUnit.MILLISECONDS),
                    "M/d"
                )
                // The time follows the device's 12- or 24-hour setting, separately from the M/d
                // date.
                val timeString = DateFormat.getTimeFormat(activity).format(nextSegment.startAt)
                activity.getString(R.string.profile_schedule_header_next_stream, displayName, dateString, timeString)
            }
            else -> null
        }

        headerText?.let {
            adapter.addItemToSectionWithKey(HEADER_SECTION_KEY, ProfileScheduleHeaderRecyclerItem(activity, it))
        }
    }

    private fun createScheduleSegmentItem(item: ScheduleSegmentItem): RecyclerAdapterItem = ProfileScheduleRecyclerItem(activity, item, eventDispatcher)

    /**
     * Live and past broadcasts share one row type, told apart by the VodOrStream wrapper.
     */
    private fun createScheduleLiveItem(model: StreamModel): RecyclerAdapterItem = ProfileScheduleVideoRecyclerItem(activity, VodOrStream.Stream(model), eventDispatcher)

    private fun createScheduleVideoItem(model: VodModel): RecyclerAdapterItem = ProfileScheduleVideoRecyclerItem(activity, VodOrStream.Vod(model), eventDispatcher)

    companion object {
        // Fixed keys for the two sections created in init; day sections use Date strings instead.
        private const val TODAY_SECTION_KEY = "todaySectionKey"
        private const val HEADER_SECTION_KEY = "headerSectionKey"
        private const val TODAY_SECTION_TAG = "todaySectionTag"
    }
}
