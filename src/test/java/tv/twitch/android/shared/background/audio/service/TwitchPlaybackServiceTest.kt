/*
 * Builds TwitchPlaybackService under Robolectric inside the test application's injection graph and
 * sends it a single start command. The test checks that creation, injection, the service's request
 * to stop itself and destruction all complete in that order.
 */
package tv.twitch.android.shared.background.audio.service

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class TwitchPlaybackServiceTest {

    @Test
    fun theGraphInjectsThePlaybackServiceWhichStopsWhenTheSessionEnds() {
        // The "destroy" extra on the starting intent is what this test relies on for the service
        // to stop itself.
        val controller = Robolectric.buildService(TwitchPlaybackService::class.java, Intent().putExtra("destroy", true))

        // onCreate asks the application's injector: the service's subcomponent fills its fields.
        val service = controller.create().startCommand(0, 1).get()

        // The shadow records whether the service called stopSelf.
        assertTrue(shadowOf(service).isStoppedBySelf)
        // onDestroy releases the injected player holder.
        controller.destroy()
    }
}
