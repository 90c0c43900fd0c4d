/*
 * Calls two Dagger provider methods directly, without a component. It checks that the profile
 * pager's bundle is read from fragment arguments and that the chat tab takes its channel from the
 * profile query argument.
 */
package tv.twitch.android.feature.profile.dagger

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.feature.profile.ProfileScope
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.profile.HeroPreset
import tv.twitch.android.models.profile.ProfileCardResponse
import tv.twitch.android.models.profile.ProfileResponseModel

@RunWith(RobolectricTestRunner::class)
class ProfilePagerModulesTest {

    /**
     * With only a clip id and no parcelableProfileResponseModel argument, the provider throws
     * IllegalStateException, which the test expects.
     */
    @Test(expected = IllegalStateException::class)
    fun pagerWithoutProfileModelFails() {
        ProfileViewPagerFragmentModule().provideProfileViewPagerBundle(Bundle().apply { putString("clipId", "c1") })
    }

    @Test
    fun pagerBundleReadsScopeAndClipAndChatTabPrefersProfileQuery() {
        val channel = ChannelModel(id = 7, name = "streamer")
        val model = ProfileResponseModel.DefaultProfileResponse(channel, ProfileCardResponse(heroPreset = HeroPreset.CreatorColour, creatorColorInt = null))
        val args = Bundle().apply {
            putParcelable("parcelableProfileResponseModel", model)
            // The scope is stored as a string, and "Schedule" is read back as
            // ProfileScope.SCHEDULE.
            putString("profileScope", "Schedule")
            putString("clipId", "c1")
        }

        val bundle = ProfileViewPagerFragmentModule().provideProfileViewPagerBundle(args)

        assertEquals(ProfileScope.SCHEDULE, bundle.profileScope)
        assertEquals("c1", bundle.clipId)
        // assertSame requires the very instance that was put in, not just an equal one.
        assertSame(model, bundle.profileResponse)
        // Both channelInfo (id 1) and profileQuery (id 7) are set, and the provider must return
        // the profileQuery channel.
        val chatArgs = Bundle().apply {
            putParcelable("channelInfo", ChannelModel(id = 1))
            putParcelable("profileQuery", channel)
        }
        assertSame(channel, ChannelChatViewModule().provideChannelInfo(chatArgs))
    }
}
