/*
 * Turns taps in the prediction bottom-sheet menu into navigation. Three items open pages in a web
 * view, and the report item opens a report dialog for the prediction. After any handled event the
 * stored dismiss listener runs, so the caller can close the sheet. Set the listener with
 * addDismissListener; attach then wires the view events.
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
import tv.twitch.android.shared.community.points.ui.PredictionsMenuViewEvents
import tv.twitch.android.shared.community.points.viewdelegate.PredictionBottomSheetMenuViewDelegate
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel

class PredictionBottomSheetMenuPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val webViewRouter: WebViewRouter,
    private val reportDialogRouter: ReportDialogRouter,
    @Named private val screenName: String
) : BasePresenter() {
    /**
     * Holds at most one callback. When it is null, nothing runs after a menu action.
     */
    private var dismissListener: (() -> Unit)? = null

    fun attach(
        delegate: PredictionBottomSheetMenuViewDelegate,
        predictionId: String,
        channelInfo: ChannelInfo
    ) {
        // Events are handled until the view detaches.
        delegate.eventObserver()
            .directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
                when (event) {
                    // Each link pairs a URL resource from this module with a title from the shared
                    // strings module.
                    PredictionsMenuViewEvents.HowToPlayLink -> webViewRouter
                        .showWebViewActivity(
                            activity,
                            R.string.prediction_learn_more_url,
                            tv.twitch.android.core.strings.R.string.prediction_callout_help
                        )
                    PredictionsMenuViewEvents.TermsLink -> webViewRouter
                        .showWebViewActivity(
                            activity,
                            R.string.prediction_tos_url,
                            tv.twitch.android.core.strings.R.string.prediction_tos_menu
                        )
                    PredictionsMenuViewEvents.FeedbackLink -> webViewRouter
                        .showWebViewActivity(
                            activity,
                            R.string.prediction_feedback_url,
                            tv.twitch.android.core.strings.R.string.send_feedback
                        )
                    // The report uses the prediction id as the content and the channel as the
                    // reported user, with the injected screen name as the location.
                    PredictionsMenuViewEvents.ReportPrediction -> reportDialogRouter
                        .showReportFragment(
                            activity,
                            UserReportModel(
                                contentType = ReportContentType.CHANNEL_POINTS_REPORT,
                                contentId = predictionId,
                                userId = channelInfo.id.toString(),
                                userName = channelInfo.name,
                                displayName = channelInfo.displayName,
                                location = screenName
                            )
                        )
                }
                // Runs after every menu event, reports included, so whichever item is picked ends
                // in dismissal.
                dismissListener?.invoke()
            }
    }

    fun addDismissListener(listener: () -> Unit) {
        // Replaces any earlier listener instead of adding another.
        dismissListener = listener
    }
}
