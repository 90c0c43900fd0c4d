/*
 * Lets the pager's view delegate be created on demand from the injected activity, with a new
 * delegate for each createViewDelegate call.
 */
package tv.twitch.android.shared.leaderboards.pager

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class LeaderboardsPagerViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<LeaderboardsPagerViewDelegate>() {
    override fun createViewDelegate() = LeaderboardsPagerViewDelegate(activity)
}
