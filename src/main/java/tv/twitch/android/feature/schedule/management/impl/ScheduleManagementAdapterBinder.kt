/*
 * Fills a TwitchAdapter with the schedule management list and turns clicks from its rows into one
 * stream of ScheduleEvent values. bind clears the adapter, then appends, in order, an optional
 * header, the control row, one container per ScheduleSegmentDay holding the recurring segments
 * that start on that weekday, and a last container with all non-recurring segments. Each row is
 * built with one of the three injected EventDispatchers, and scheduleEvents merges those
 * dispatchers and maps each row event to a ScheduleEvent. removeItem deletes a row by adapter
 * index, such as the position carried by CloseHeaderItem.
 */
package tv.twitch.android.feature.schedule.management.impl

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.feature.schedule.management.impl.adapter.EditScheduleControlRecyclerItem
import tv.twitch.android.feature.schedule.management.impl.adapter.ScheduleEventContainerRecyclerView
import tv.twitch.android.feature.schedule.management.impl.adapter.ScheduleHeaderEvent
import tv.twitch.android.feature.schedule.management.impl.adapter.ScheduleInfoRecyclerItem
import tv.twitch.android.feature.schedule.management.impl.adapter.ScheduleSegmentEvent
import tv.twitch.android.feature.schedule.management.impl.adapter.VacationModeHeaderRecyclerItem
import tv.twitch.android.feature.schedule.management.impl.util.ScheduleUtils
import tv.twitch.android.feature.schedule.management.pub.model.ScheduleSegmentDay
import tv.twitch.android.feature.schedule.management.pub.model.UserScheduleManagementResponse
import tv.twitch.android.models.profile.ScheduleSegmentItem

class ScheduleManagementAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    val adapter: TwitchAdapter,
    private val scheduleControlEventDispatcher: EventDispatcher<EditScheduleControlRecyclerItem.Event>,
    private val scheduleEventContainerEventDispatcher: EventDispatcher<ScheduleSegmentEvent>,
    private val scheduleHeaderEventDispatcher: EventDispatcher<ScheduleHeaderEvent>,
    private val scheduleUtils: ScheduleUtils
) {

    /**
     * Screen-level events built from row events; only CloseHeaderItem and SegmentClicked carry
     * data.
     */
    sealed class ScheduleEvent {
        object AddSegmentClick : ScheduleEvent()
        object MoreOptionsClick : ScheduleEvent()

        data class SegmentClicked(val scheduleSegmentItem: ScheduleSegmentItem) : ScheduleEvent()
        data class CloseHeaderItem(val absoluteAdapterPosition: Int) : ScheduleEvent()
        object VacationModeTurnedOff : ScheduleEvent()
    }

    /**
     * Merges the three dispatchers, so a subscriber receives events from every row type in arrival
     * order, each already translated by the matching map function.
     */
    fun scheduleEvents(): Flowable<ScheduleEvent> = Flowable.merge(
        scheduleControlEventDispatcher.eventObserver().map { mapControlEvent(it) },
        scheduleEventContainerEventDispatcher.eventObserver().map { mapSegmentEvent(it) },
        scheduleHeaderEventDispatcher.eventObserver().map { mapHeaderEvent(it) },
    )

    fun bind(
        userScheduleManagementResponse: UserScheduleManagementResponse.Schedule,
        showWeeklyScheduleHeader: Boolean
    ) {
        // Computed once per bind and passed to every section, so all rows agree on vacation state.
        val isOnVacation = scheduleUtils.isOnVacation(userScheduleManagementResponse.vacation)

        // Clearing first lets bind be called again to rebuild the list without leaving old rows
        // behind.
        adapter.clear()
        bindHeaderSection(isOnVacation, showWeeklyScheduleHeader)
        bindScheduleControlsSection(isOnVacation)
        bindWeeklyScheduleSection(userScheduleManagementResponse, isOnVacation)
        bindUpcomingEventsSection(userScheduleManagementResponse, isOnVacation)
    }

    /**
     * The vacation header wins over the weekly header, so showWeeklyScheduleHeader has no effect
     * while on vacation; with neither, no header is added and every later row sits one position
     * earlier.
     */
    private fun bindHeaderSection(isOnVacation: Boolean, showWeeklyScheduleHeader: Boolean) {
        if (isOnVacation) {
            adapter.addItem(createVacationModeHeader())
        } else if (showWeeklyScheduleHeader) {
            adapter.addItem(createWeeklyScheduleHeader())
        }
    }

    private fun bindScheduleControlsSection(isOnVacation: Boolean) {
        adapter.addItem(
            EditScheduleControlRecyclerItem(
                isOnVacation,
                scheduleControlEventDispatcher
            )
        )
    }

    private fun bindWeeklyScheduleSection(
        scheduleResponse: UserScheduleManagementResponse.Schedule,
        isOnVacation: Boolean
    ) {
        // Every ScheduleSegmentDay is a key with an empty list, in enum order, so each weekday
        // gets a bucket even when no segment falls on it.
        val segmentsByDayOfWeek = ScheduleSegmentDay.values().associateByTo(LinkedHashMap(), { it }, { mutableListOf<ScheduleSegmentItem>() })

        // distinctBy keeps only the first segment per baseID, so a recurring series with several
        // occurrences is listed once: two Monday occurrences sharing a baseID give one entry.
        val recurringSegments = scheduleResponse.segments
            .filter { it.isRecurring }
            .distinctBy { it.baseID }

        // The weekday comes from startAt read in the device's default time zone, so a segment near
        // midnight can land on a different day than in another zone.
        recurringSegments.forEach { segment ->
            segmentsByDayOfWeek[getCalendarDayToScheduleSegmentDay(segment.startAt)]?.add(segment)
        }

        // Pairs each day's localized label with its bucket, keeping ScheduleSegmentDay order.
        val dayOfScheduleEvents =
            ScheduleSegmentDay.values().map { dayToString(it) to (segmentsByDayOfWeek[it] ?: emptyList()) }

        // Adds one container per day, empty ones included, and those show the no-streams subtitle.
        ScheduleSegmentDay.values().forEachIndexed { index, _ ->
            adapter.addItem(
                createDayOfScheduleEvents(
                    dayOfScheduleEvents[index].first,
                    dayOfScheduleEvents[index].second,
                    isOnVacation
                )
            )
        }
    }

    private fun bindUpcomingEventsSection(
        scheduleResponse: UserScheduleManagementResponse.Schedule,
        isOnVacation: Boolean
    ) {
        // Non-recurring segments are not deduplicated and all go into a single upcoming-events
        // container after the seven days.
        val nonRecurringSegments = scheduleResponse.segments.filterNot { it.isRecurring }
        adapter.addItem(
            createDayOfScheduleEvents(
                StringResource.fromStringId(R.string.upcoming_events_title),
                nonRecurringSegments,
                isOnVacation
            )
        )
    }

    private fun createVacationModeHeader(): RecyclerAdapterItem =
        VacationModeHeaderRecyclerItem(scheduleHeaderEventDispatcher)

    private fun createWeeklyScheduleHeader(): RecyclerAdapterItem =
        ScheduleInfoRecyclerItem(
            activity,
            ScheduleInfoRecyclerItem.Model(
                StringResource.fromStringId(R.string.weekly_schedule_title),
                StringResource.fromStringId(R.string.weekly_schedule_description)
            ),
            scheduleHeaderEventDispatcher
        )

    private fun createDayOfScheduleEvents(
        title: StringResource,
        dayOfScheduleItems: List<ScheduleSegmentItem>,
        isOnVacation: Boolean
    ): RecyclerAdapterItem = ScheduleEventContainerRecyclerView(
        activity,
        ScheduleEventContainerRecyclerView.Model(
            title,
            getSubtitle(dayOfScheduleItems.size),
            dayOfScheduleItems
        ),
        scheduleEventContainerEventDispatcher,
        isOnVacation
    )

    /**
     * Hands the Calendar to ScheduleSegmentDay, which reads its day of week.
     */
    private fun getCalendarDayToScheduleSegmentDay(date: Date): ScheduleSegmentDay {
        val calendar = Calendar.getInstance()
        calendar.time = date

        return ScheduleSegmentDay.fromCalendarDayOfWeek(calendar)
    }

    private fun dayToString(day: ScheduleSegmentDay): StringResource {
        // Labels are picked by enum ordinal, so the string array must list days in
        // ScheduleSegmentDay declaration order and have an entry for each, or the wrong label
        // shows or the lookup throws.
        val arrayOfDaysOfTheWeek = activity.resources.getStringArray(R.array.day_of_the_week)
        return StringResource.fromString(arrayOfDaysOfTheWeek[day.ordinal])
    }

    /**
     * Zero uses the no_streams string instead of the plural; otherwise the count both picks the
     * plural form and fills it, so 3 selects the form for 3 and formats 3 into it.
     */
    private fun getSubtitle(scheduleSize: Int): StringResource {
        val streamCount = if (scheduleSize == 0) {
            activity.getString(R.string.no_streams)
        } else {
            activity.resources.getQuantityString(
                R.plurals.weekly_schedule_stream_count_subtitle,
                scheduleSize,
                scheduleSize
            )
        }
        // The leading space and bullet let the subtitle sit directly after the title text.
        return StringResource.fromString(" \u2022 $streamCount")
    }

    /**
     * Exhaustive when, so a new control event stops compilation until it is mapped here.
     */
    private fun mapControlEvent(event: EditScheduleControlRecyclerItem.Event): ScheduleEvent =
        when (event) {
            EditScheduleControlRecyclerItem.Event.OnAddStreamClicked -> ScheduleEvent.AddSegmentClick
            EditScheduleControlRecyclerItem.Event.OnMoreOptionsClicked -> ScheduleEvent.MoreOptionsClick
        }

    private fun mapSegmentEvent(event: ScheduleSegmentEvent): ScheduleEvent.SegmentClicked =
        when (event) {
            is ScheduleSegmentEvent.OnSegmentClicked -> ScheduleEvent.SegmentClicked(event.segmentModel)
        }

    /**
     * Passes the header's adapter position through so removeItem can later drop that row.
     */
    private fun mapHeaderEvent(event: ScheduleHeaderEvent): ScheduleEvent =
        when (event) {
            is ScheduleHeaderEvent.CloseHeaderItem -> ScheduleEvent.CloseHeaderItem(event.absoluteAdapterPosition)
            is ScheduleHeaderEvent.VacationModeTurnedOff -> ScheduleEvent.VacationModeTurnedOff
        }

    /**
     * The index is an adapter position, so it must come from the current list; a stale index after
     * a rebind removes the wrong row.
     */
    fun removeItem(index: Int) {
        adapter.removeItemAtIndex(index)
    }
}
