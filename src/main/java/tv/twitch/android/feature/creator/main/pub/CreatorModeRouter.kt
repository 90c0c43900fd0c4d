/*
 * Declares how an activity opens creator mode; the destination is optional and defaults to null.
 */
package tv.twitch.android.feature.creator.main.pub

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.routing.Destinations

interface CreatorModeRouter {
    fun openCreatorMode(activity: FragmentActivity, destination: Destinations? = null)
}
