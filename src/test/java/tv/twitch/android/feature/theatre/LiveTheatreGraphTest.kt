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
import tv.twitch.android.models.streams.StreamModel

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class LiveTheatreGraphTest {

    @Test
    fun theGraphInjectsTheLiveTheatreFragmentThatTheRouterMakesForAStream() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        (ApplicationContext.instance.context as HasAndroidInjector).androidInjector().inject(activity)

        // The router's own factories pick the fragment and its arguments for a live stream.
        val stream = StreamModel()
        val fragment = TheatreRouterImpl.TheatreModeFragmentProvider(TheatreRouterImpl.TheatreModeFragmentFactory())
            .create(stream).first
        fragment.arguments = TheatreRouterImpl.TheatreModeFragmentArgumentsBundleFactory().create(stream, null, null)

        activity.androidInjector().inject(fragment)

        // The live subcomponent built the theatre's presenter around a coordinator for this stream.
        assertTrue(fragment is TheatreModeFragment.Live)
        assertSame(stream, (fragment as TheatreModeFragment.Live).getPlayableModel())
    }
}
