package tv.twitch.android.routing.routers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.profile.ProfileResponseModel

interface ProfileRouter {
    fun showProfileFromProfileLoader(
        activity: FragmentActivity,
        profileResponseModel: ProfileResponseModel,
        bundle: Bundle?
    )

    fun showProfile(activity: FragmentActivity, channelInfo: ChannelInfo, tag: NavTag?, bundle: Bundle? = null)

    fun showProfile(
        activity: FragmentActivity,
        channelName: String,
        tag: NavTag?,
        displayName: String? = null,
        bundle: Bundle? = null
    )

    fun showProfile(activity: FragmentActivity, userId: Int, channelName: String?, tag: NavTag?)

    fun showProfileWithClipId(activity: FragmentActivity, clipId: String, tag: NavTag?, bundle: Bundle?)

    companion object {
        /**
         * The fragment tag (and back stack name) of the profile of [channelName], so a repeated
         * request for the same channel finds the entry already there.
         */
        fun buildProfileTag(channelName: String?): String = "channel_$channelName"
    }
}
