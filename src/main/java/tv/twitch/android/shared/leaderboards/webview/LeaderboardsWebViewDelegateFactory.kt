/*
 * Builds LeaderboardsWebViewDelegate instances for the ViewDelegateFactory base. Each delegate it
 * creates gets the same injected AppIntegrationLeaderboard. A bridge event from the page therefore
 * reaches the eventObserver of every delegate built by this factory.
 */
package tv.twitch.android.shared.leaderboards.webview

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.activities.webview.WebViewHelper
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.webview.mobileweb.TwitchMobileWebUri

class LeaderboardsWebViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val buildConfig: BuildConfigUtil,
    private val appIntegrationLeaderboard: AppIntegrationLeaderboard,
    private val webViewHelper: WebViewHelper,
    private val mobileWebUri: TwitchMobileWebUri,
) : ViewDelegateFactory<LeaderboardsWebViewDelegate>() {

    override fun createViewDelegate(): LeaderboardsWebViewDelegate {
        return LeaderboardsWebViewDelegate(
            LayoutInflater.from(activity),
            appIntegrationLeaderboard,
            webViewHelper,
            buildConfig,
            mobileWebUri
        )
    }
}
