/*
 * A single route that launches channel preferences from an activity.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity

interface IChannelPreferencesRouter {
    fun launchChannelPreferences(activity: FragmentActivity)
}
