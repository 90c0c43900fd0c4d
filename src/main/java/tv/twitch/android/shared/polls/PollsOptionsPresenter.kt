/*
 * Turns taps on the polls options sheet into navigation. A report tap opens the report dialog for
 * a poll in the attached channel, and a learn-more tap opens the polls info page in a web view.
 * The dismiss listener is read only when an event arrives, so it may be set before or after
 * attach. If none is set, the sheet stays open after an action.
 */
package tv.twitch.android.shared.polls

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel

class PollsOptionsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val webViewRouter: WebViewRouter,
    private val reportDialogRouter: ReportDialogRouter,
    @Named private val screenName: String
) : BasePresenter() {
    /**
     * Holds at most one listener; addDismissListener overwrites any earlier one.
     */
    private var dismissListener: (() -> Unit)? = null

    fun attach(viewDelegate: PollsOptionsViewDelegate, channelInfo: ChannelInfo) {
        directSubscribe(viewDelegate.onActionTaken()) {
            // The report model uses the channelInfo captured at attach time: the numeric id turned
            // into a string, the name and display name, and the injected screenName.
            when (it) {
                is PollsOptionsViewDelegate.ViewEvent.ReportClicked -> reportDialogRouter.showReportFragment(
                    activity,
                    UserReportModel(
                        ReportContentType.POLL_REPORT,
                        "",
                        channelInfo.id.toString(),
                        channelInfo.name,
                        channelInfo.displayName,
                        screenName
                    )
                )
                is PollsOptionsViewDelegate.ViewEvent.LearnMoreClicked -> webViewRouter.showWebViewActivity(
                    activity,
                    R.string.polls_info_url,
                    tv.twitch.android.core.strings.R.string.learn_more
                )
            }
            // Runs after either branch, so the sheet is dismissed once the report dialog or web
            // view has been requested.
            dismissListener?.invoke()
        }
    }

    fun addDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }
}
