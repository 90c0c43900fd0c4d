/*
 * Asks whether the player is currently visible within a given activity.
 */
package tv.twitch.android.shared.player.visibility

import androidx.fragment.app.FragmentActivity

interface PlayerVisibilityProvider {
    fun isPlayerVisible(activity: FragmentActivity): Boolean
}
