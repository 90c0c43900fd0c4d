package tv.twitch.android.feature.theatre.live

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.login.LoginSource
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.LoginRouter

/**
 * Opens the login activity from a live channel; after login the app returns to that channel's
 * stream (the bundle names the stream and the Stream destination, as the follow button does).
 */
class LiveChannelLoginRouter @Inject constructor(
    private val activity: FragmentActivity,
    private val loginRouter: LoginRouter
) {
    fun showLoginActivity(channelInfo: ChannelInfo, loginSource: LoginSource) {
        val bundle = Bundle().apply {
            putString("streamName", channelInfo.name)
            putInt("destinationOrdinal", Destinations.Stream.ordinal)
        }
        loginRouter.showLoginActivity(activity, loginSource, bundle)
    }
}
