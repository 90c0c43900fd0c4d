/*
 * Builds a LeaderboardsHeaderViewDelegate for a fixed container and adapter binder, so the view
 * delegate can be created when it is needed.
 */
package tv.twitch.android.shared.leaderboards.header

import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class LeaderboardsHeaderViewDelegateFactory(
    private val container: ViewGroup,
    private val adapterBinder: LeaderboardsHeaderAdapterBinder
) : ViewDelegateFactory<LeaderboardsHeaderViewDelegate>() {
    override fun createViewDelegate() = LeaderboardsHeaderViewDelegate(container, adapterBinder)
}
