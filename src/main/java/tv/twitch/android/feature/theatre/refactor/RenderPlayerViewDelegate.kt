package tv.twitch.android.feature.theatre.refactor

import kotlin.Pair
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate

/**
 * Takes a view delegate paired with a state and renders that state onto that delegate, so a stream
 * of pairs can drive rendering.
 */
private object RenderPlayerViewDelegate : (Pair<PlayerViewDelegate, PlayerViewDelegate.State>) -> Unit {
    override fun invoke(delegateAndState: Pair<PlayerViewDelegate, PlayerViewDelegate.State>) {
        delegateAndState.first.render(delegateAndState.second)
    }
}
