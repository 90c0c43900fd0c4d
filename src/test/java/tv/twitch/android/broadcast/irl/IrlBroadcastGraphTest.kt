package tv.twitch.android.broadcast.irl

import dagger.android.HasAndroidInjector
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.broadcast.activity.BroadcastActivity
import tv.twitch.android.feature.broadcast.irl.IrlBroadcastFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class IrlBroadcastGraphTest {

    @Test
    fun theBroadcastScreensGraphInjectsBothIrlBroadcastPages() {
        val activity = Robolectric.buildActivity(BroadcastActivity::class.java).get()
        (ApplicationContext.instance.context as HasAndroidInjector).androidInjector().inject(activity)
        val broadcast = BroadcastFragment()
        val ivsBroadcast = IrlBroadcastFragment()

        activity.androidInjector().inject(broadcast)
        activity.androidInjector().inject(ivsBroadcast)

        // The camera broadcast got its stream manager and the broadcaster's own chat; the IVS page
        // its presenter over the IRL session.
        assertNotNull(broadcast.mManager)
        assertNotNull(broadcast.mChatViewPresenter)
        assertNotNull(ivsBroadcast.presenter)
    }
}
