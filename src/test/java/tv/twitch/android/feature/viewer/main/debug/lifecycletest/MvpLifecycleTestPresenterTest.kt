/*
 * Checks that several presenters sharing one LifecycleEventTracker record their active and
 * inactive calls in call order, each under its own tag. The test also checks that the view
 * delegate attached to one presenter lists the tracked events. Robolectric supplies the
 * application context the view delegate is built with.
 */
package tv.twitch.android.feature.viewer.main.debug.lifecycletest

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tv.twitch.android.feature.viewer.main.R
import tv.twitch.android.feature.viewer.main.debug.lifecycletest.LifecycleEventTracker.LifecycleEvent
import tv.twitch.android.feature.viewer.main.debug.lifecycletest.LifecycleEventTracker.TrackedLifecycleEvent

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MvpLifecycleTestPresenterTest {

    @Test
    fun lifecycleEventsOfEveryScreenAreListedBelowTheControls() {
        val context = RuntimeEnvironment.getApplication()
        val tracker = LifecycleEventTracker()
        val first = MvpLifecycleTestPresenter(tracker).apply { tag = "first" }
        val second = MvpLifecycleTestPresenter(tracker).apply { tag = "second" }
        val viewDelegate = MvpLifecycleTestViewDelegate(context, FrameLayout(context))
        // Only the second presenter is attached, yet events of both are expected, because both
        // write to the same tracker.
        second.attach(viewDelegate)

        first.onActive()
        first.onInactive()
        second.onActive()

        // The snapshot must hold the three calls in the order they were made, each paired with the
        // tag set on its presenter.
        assertEquals(
            listOf(
                TrackedLifecycleEvent("first", LifecycleEvent.ON_ACTIVE),
                TrackedLifecycleEvent("first", LifecycleEvent.ON_INACTIVE),
                TrackedLifecycleEvent("second", LifecycleEvent.ON_ACTIVE)
            ),
            tracker.getTrackedLifecycleEventsSnapshot()
        )
        val list = viewDelegate.contentView.findViewById<RecyclerView>(R.id.mvp_lifecycle_test_recycler_view)
        // One row more than the three tracked events is expected in the list.
        assertEquals(4, list.adapter!!.itemCount)
    }
}
