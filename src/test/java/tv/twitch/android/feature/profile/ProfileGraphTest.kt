package tv.twitch.android.feature.profile

import android.os.Bundle
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.profile.HeroPreset
import tv.twitch.android.models.profile.ProfileCardResponse
import tv.twitch.android.models.profile.ProfileResponseModel

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class ProfileGraphTest {

    @Test
    fun theGraphInjectsTheProfilePagerWhoseInjectorServesItsVideosTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val model = ProfileResponseModel.DefaultProfileResponse(
            ChannelModel(id = 7, name = "streamer"),
            ProfileCardResponse(heroPreset = HeroPreset.CreatorColour, creatorColorInt = null)
        )
        val pager = ProfileViewPagerFragment().apply {
            arguments = Bundle().apply { putParcelable("parcelableProfileResponseModel", model) }
        }

        activity.supportFragmentManager.beginTransaction().add(pager, "profile").commitNow()

        // The main screen's injector built the pager's presenter from its arguments' profile, and
        // the pager's own injector (its tabs' graph) builds the videos tab's presenter.
        assertNotNull(pager.profileViewPagerPresenter)
        val videos = MainVideoListForChannelFragment()
        pager.androidInjector().inject(videos)
        assertNotNull(videos.presenter)
    }
}
