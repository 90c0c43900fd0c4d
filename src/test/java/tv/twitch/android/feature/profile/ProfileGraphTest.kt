/*
 * Checks that the dependency graph can build the profile pager and its tabs. A MainActivity is
 * constructed but not started and is injected from the application's injector. Its injector is
 * then lent to a plain FragmentActivity host, which stands in for the main screen. The pager is
 * added with commitNow, so its injection has run before the assertions. The pager's own injector
 * is then used directly on a videos tab fragment.
 */
package tv.twitch.android.feature.profile

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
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
import tv.twitch.android.models.profile.HeroPreset
import tv.twitch.android.models.profile.ProfileCardResponse
import tv.twitch.android.models.profile.ProfileResponseModel

/** Hosts a fragment under the main screen's injector (the main activity's own start needs Play services). */
class MainScreenInjectorHost : FragmentActivity(), HasAndroidInjector {
    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException, so
     * it must be set before any fragment on this host asks for injection.
     */
    lateinit var injector: AndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = injector
}

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class ProfileGraphTest {

    @Test
    fun theGraphInjectsTheProfilePagerWhoseInjectorServesItsVideosTab() {
        // get() without setup constructs the activity but runs none of its lifecycle; only
        // injection is needed from it.
        val main = Robolectric.buildActivity(MainActivity::class.java).get()
        (ApplicationContext.instance.context as HasAndroidInjector).androidInjector().inject(main)
        val controller = Robolectric.buildActivity(MainScreenInjectorHost::class.java)
        // Assigned on the unstarted activity, before create(), so the injector is present from the
        // first lifecycle step.
        controller.get().injector = main.androidInjector()
        val host = controller.create().get()
        // A profile built in memory, so no network call is needed to give the pager its arguments.
        val model = ProfileResponseModel.DefaultProfileResponse(
            ChannelModel(id = 7, name = "streamer"),
            ProfileCardResponse(heroPreset = HeroPreset.CreatorColour, creatorColorInt = null)
        )
        val pager = ProfileViewPagerFragment().apply {
            arguments = Bundle().apply { putParcelable("parcelableProfileResponseModel", model) }
        }

        // commitNow attaches the pager synchronously, which runs its injection before the
        // assertion that follows.
        host.supportFragmentManager.beginTransaction().add(pager, "profile").commitNow()

        // The main screen's injector built the pager's presenter from its arguments' profile, and
        // the pager's own injector (its tabs' graph) builds the videos tab's presenter.
        assertNotNull(pager.profileViewPagerPresenter)
        // The fragment is injected without being attached; only the pager's injector has to supply
        // its presenter.
        val videos = MainVideoListForChannelFragment()
        pager.androidInjector().inject(videos)
        assertNotNull(videos.presenter)
    }
}
