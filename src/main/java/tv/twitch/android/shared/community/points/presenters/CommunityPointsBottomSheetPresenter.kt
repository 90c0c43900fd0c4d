/*
 * Turns the rewards sheet's two menu events into navigation. The FAQ item opens the help URL in a
 * web view, and the report item opens the report dialog for the channel. Either way the sheet is
 * then closed through the listener set by addDismissListener. attach subscribes per view, and that
 * subscription ends when the view detaches.
 */
package tv.twitch.android.shared.community.points.presenters

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsBottomSheetViewDelegate
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel

/**
 * Routes the rewards sheet's taps to the help page or the report dialog, then closes the sheet.
 */
class CommunityPointsBottomSheetPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val webViewRouter: WebViewRouter,
    private val reportDialogRouter: ReportDialogRouter,
    @Named private val screenName: String
) : BasePresenter() {
    /**
     * A single slot: a later addDismissListener replaces the earlier listener, and while it is
     * null taps still route but nothing closes.
     */
    private var dismissListener: (() -> Unit)? = null

    fun attach(viewDelegate: CommunityPointsBottomSheetViewDelegate, channelInfo: ChannelInfo) {
        // Disposed on VIEW_DETACHED, so each attach to a new view starts its own subscription that
        // ends with that view.
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                CommunityPointsBottomSheetViewDelegate.Event.FaqClicked -> webViewRouter.showWebViewActivity(
                    activity,
                    R.string.community_points_help_url,
                    tv.twitch.android.core.strings.R.string.learn_more
                )
                // The report is about the channel itself: contentId and userId are both the
                // channel id, and location carries the screen name injected under @Named.
                CommunityPointsBottomSheetViewDelegate.Event.ReportClicked -> reportDialogRouter.showReportFragment(
                    activity,
                    UserReportModel(
                        contentType = ReportContentType.CHANNEL_POINTS_REPORT,
                        contentId = channelInfo.id.toString(),
                        userId = channelInfo.id.toString(),
                        userName = channelInfo.name,
                        displayName = channelInfo.displayName,
                        location = screenName
                    )
                )
            }
            // Runs after either branch, so the sheet closes whichever item was tapped, and only
            // after the web view or report dialog has been started.
            dismissListener?.invoke()
        }
    }

    fun addDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }
}
