package tv.twitch.android.shared.player.ads

import tv.twitch.android.models.ads.Obstruction

/**
 * Something drawn over the player while an ad plays; it names the views that cover the ad so
 * viewability measurement can register them as friendly obstructions.
 */
interface ObstructingViewsProvider {
    fun getObstructingViews(): Set<Obstruction>
}
