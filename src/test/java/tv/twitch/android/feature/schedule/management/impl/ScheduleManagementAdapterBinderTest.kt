/*
 * Binds a schedule holding a weekly series and a one-off stream into the management adapter. It
 * then checks which segments each container item lists.
 */
package tv.twitch.android.feature.schedule.management.impl

import androidx.fragment.app.FragmentActivity
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.schedule.management.impl.adapter.ScheduleEventContainerRecyclerView
import tv.twitch.android.feature.schedule.management.impl.util.ScheduleUtils
import tv.twitch.android.feature.schedule.management.pub.model.UserScheduleManagementResponse
import tv.twitch.android.models.profile.ScheduleSegmentItem

@RunWith(RobolectricTestRunner::class)
class ScheduleManagementAdapterBinderTest {

    /**
     * Builds a segment at start. Recurring segments share the series id "series", and one-offs
     * have none.
     */
    private fun segment(id: String, recurring: Boolean, start: Date) =
        ScheduleSegmentItem(start, null, null, false, false, "title", id, false, recurring, if (recurring) "series" else null)

    @Test
    fun aWeeklySeriesIsListedOnceUnderItsDayAndOneOffStreamsUnderUpcoming() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = TwitchAdapter()
        val binder = ScheduleManagementAdapterBinder(
            activity, adapter, EventDispatcher(), EventDispatcher(), EventDispatcher(), ScheduleUtils()
        )
        // Two starts exactly seven days apart at the same hour, the second being a later
        // occurrence of the weekly series.
        val monday = GregorianCalendar(2026, Calendar.DECEMBER, 14, 18, 0).time
        val nextMonday = GregorianCalendar(2026, Calendar.DECEMBER, 21, 18, 0).time

        // a and b belong to the same weekly series, and c is a one-off at a's time; the weekly
        // header is turned off.
        binder.bind(
            UserScheduleManagementResponse.Schedule(
                "schedule",
                listOf(segment("a", true, monday), segment("b", true, nextMonday), segment("c", false, monday)),
                null
            ),
            showWeeklyScheduleHeader = false
        )

        fun segmentIds(position: Int) =
            (adapter.getItemAtPosition(position) as ScheduleEventContainerRecyclerView).model.segments.map { it.id }
        // Nine items result. The series appears once, at position 1, with b dropped as a repeat;
        // position 2 is a container with no segments; and c sits in the last item, position 8.
        assertEquals(9, adapter.itemCount)
        assertEquals(listOf("a"), segmentIds(1))
        assertEquals(emptyList<String>(), segmentIds(2))
        assertEquals(listOf("c"), segmentIds(8))
    }
}
