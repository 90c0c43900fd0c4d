package tv.twitch.android.dashboard

import android.os.Bundle
import android.view.View
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.models.channel.ChannelModel

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class DashboardGraphTest {

    @Test
    fun theMainScreensGraphInjectsTheDashboardOfTheChannelItWasOpenedFor() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        (ApplicationContext.instance.context as HasAndroidInjector).androidInjector().inject(activity)
        val channel = ChannelModel(id = 7, name = "chan", displayName = "Chan")
        // The arguments DashboardRouterImpl gives the fragment it opens.
        val fragment = DashboardFragment().apply {
            arguments = Bundle().apply { putParcelable("channelInfo", channel) }
        }

        activity.androidInjector().inject(fragment)

        // The dashboard's subcomponent read the channel from the arguments and built its presenter
        // with the chat screen's graph (chat, leaderboards, highlights, hype train, points, goals).
        assertEquals("chan", fragment.channelInfo.name)
        assertNotNull(fragment.dashboardPresenter)
        // Its view holds chat's view in the chat slot of its layout.
        val view = DashboardViewDelegate.create(activity, activity.layoutInflater, null, fragment.experience)
        assertEquals(view.contentView.findViewById<View>(R.id.chat_view_delegate), view.chatViewDelegate.contentView)
    }
}
