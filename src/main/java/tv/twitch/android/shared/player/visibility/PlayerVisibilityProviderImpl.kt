/*
 * Answers whether the player is visible by passing the activity straight to the injected
 * PlayerRouter, with no logic of its own.
 */
package tv.twitch.android.shared.player.visibility

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.shared.player.routing.PlayerRouter

class PlayerVisibilityProviderImpl @Inject constructor(
    private val playerRouter: PlayerRouter
) : PlayerVisibilityProvider {

    override fun isPlayerVisible(activity: FragmentActivity): Boolean {
        return playerRouter.isPlayerVisible(activity)
    }
}
