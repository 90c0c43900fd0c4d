/*
 * Checks how the notification center binder sorts notifications by creation time into a recent
 * section and an earlier section, each with a header row, and how hiding by id removes rows. A
 * Robolectric activity supplies the context the binder is created with. createdAgo makes
 * timestamps relative to the current clock, so the age split holds whenever the test runs.
 * listener ignores every callback, because only adapter row counts and isEmpty are checked.
 */
package tv.twitch.android.feature.notification.center.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.models.notifications.OnsiteNotificationModel

@RunWith(RobolectricTestRunner::class)
class NotificationCenterAdapterBinderTest {

    /**
     * Formats the instant millis before now in UTC with a literal 'Z', so one hour ago always
     * falls inside the last 24 hours and two days ago always falls outside.
     */
    private fun createdAgo(millis: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(System.currentTimeMillis() - millis))

    /**
     * Every callback returns Unit; the binder needs a listener, but no clicks happen here.
     */
    private val listener = object : NotificationCenterPresenter.NotificationActionListener {
        override fun onNotificationClicked(notification: OnsiteNotificationModel, position: Int) = Unit
        override fun onNotificationLongPress(notification: OnsiteNotificationModel, view: View, position: Int) = Unit
        override fun onNotificationProfileClicked(notification: OnsiteNotificationModel, position: Int) = Unit
        override fun onMarkAllNotificationsRead() = Unit
    }

    @Test
    fun notificationsAreSplitByAgeAndHiddenById() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binder = NotificationCenterAdapterBinder.create(activity)

        // The notification with no createdAt is counted with the two-day-old one: one header plus
        // one item, then one header plus two items, gives 5 rows.
        binder.bindInitialNotifications(listOf(
            OnsiteNotificationModel(id = "new", createdAt = createdAgo(TimeUnit.HOURS.toMillis(1))),
            OnsiteNotificationModel(id = "old", createdAt = createdAgo(TimeUnit.DAYS.toMillis(2))),
            OnsiteNotificationModel(id = "undated")
        ), listener, true)
        // "Last 24 hours" header + 1, "Earlier" header + 2.
        assertEquals(5, binder.adapter.itemCount)

        // An id that matches no notification leaves the count at 5.
        binder.hideNotification("unknown")
        assertEquals(5, binder.adapter.itemCount)
        // The recent section's header leaves with its only item.
        binder.hideNotification("new")
        // Five rows, less the item and its now-empty header, leaves 3 rows: the earlier header and
        // its two items.
        assertEquals(3, binder.adapter.itemCount)
        assertFalse(binder.isEmpty)

        binder.hideNotification("old")
        binder.hideNotification("undated")
        // isEmpty is false while items remain and becomes true only after the last two are hidden.
        assertTrue(binder.isEmpty)
    }
}
