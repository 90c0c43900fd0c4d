/*
 * Contract for showing, hiding and querying a pager display.
 */
package tv.twitch.android.shared.leaderboards.pager

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

interface LeaderboardsPagerDisplay {
    fun show(viewDelegate: BaseViewDelegate)

    fun hide()

    fun isPagerDisplayed(): Boolean
}
