package tv.twitch.android.feature.theatre

import dagger.android.HasAndroidInjector
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.models.videos.VodModel

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class TheatreGraphTest {

    @Test
    fun theGraphInjectsTheVodTheatreFragmentThatTheRouterMakesForAVideo() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        (ApplicationContext.instance.context as HasAndroidInjector).androidInjector().inject(activity)

        // The router's own factories pick the fragment and its arguments for a past broadcast.
        val vod = VodModel("v123456", 123456L, title = "A past broadcast")
        val fragment = TheatreRouterImpl.TheatreModeFragmentProvider(TheatreRouterImpl.TheatreModeFragmentFactory())
            .create(vod).first
        fragment.arguments = TheatreRouterImpl.TheatreModeFragmentArgumentsBundleFactory().create(vod, null, null)

        activity.androidInjector().inject(fragment)

        // The VOD subcomponent built the theatre's presenter around the VOD coordinator of this video.
        assertTrue(fragment is TheatreModeFragment.Vod)
        assertSame(vod, (fragment as TheatreModeFragment.Vod).getPlayableModel())
    }
}
