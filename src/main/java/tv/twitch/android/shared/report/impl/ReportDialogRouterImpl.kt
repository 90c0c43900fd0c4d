/*
 * Routes report requests to dialog fragments. showReportFragment picks the web-view dialog when
 * the SUPER_WIZARD binary experiment is on for the user, and the legacy dialog otherwise; both
 * receive the UserReportModel under "userReportInfo". showNetzDGFragment packs the chosen reason
 * and the content identifiers into arguments for the NetzDG dialog. Each dialog is shown through
 * showDialogFragmentIfEmpty under a tag for its type.
 */
package tv.twitch.android.shared.report.impl

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.report.impl.webview.WebViewReportDialogFragment
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel

class ReportDialogRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter,
    private val experimentHelper: ExperimentHelper,
) : ReportDialogRouter {

    override fun showReportFragment(activity: FragmentActivity, reportModel: UserReportModel) {
        // The experiment check runs on each call, so the dialog chosen follows the user's current
        // group.
        if (experimentHelper.isInOnGroupForBinaryExperiment(Experiment.SUPER_WIZARD)) {
            showWebViewReportFragment(activity, reportModel)
        } else {
            showLegacyReportFragment(activity, reportModel)
        }
    }

    private fun showLegacyReportFragment(
        activity: FragmentActivity,
        userReportModel: UserReportModel,
    ) {
        val reportDialog = ReportAbuseDialogFragment()
        val args = Bundle()
        args.putParcelable("userReportInfo", userReportModel)
        reportDialog.arguments = args
        fragmentRouter.showDialogFragmentIfEmpty(activity, reportDialog, ReportAbuseDialogFragment.TAG)
    }

    private fun showWebViewReportFragment(
        activity: FragmentActivity,
        userReportModel: UserReportModel,
    ) {
        val reportDialog = WebViewReportDialogFragment()
        val args = Bundle()
        args.putParcelable("userReportInfo", userReportModel)
        reportDialog.arguments = args
        // This dialog is tagged with a string literal, while the other two dialogs use their
        // fragment's TAG constant.
        fragmentRouter.showDialogFragmentIfEmpty(activity, reportDialog, "WebViewReportDialogFragment")
    }

    override fun showNetzDGFragment(
        activity: FragmentActivity,
        contentType: ReportContentType,
        contentId: String,
        targetId: String,
        reason: String,
        description: String,
        channelId: Int?,
    ) {
        val netzDGFragment = NetzDGDialogFragment()
        val args = Bundle()
        // The enum goes in as a Serializable, so the reader must fetch it with getSerializable and
        // cast it back.
        args.putSerializable("reportContentType", contentType)
        args.putString("reportContentId", contentId)
        args.putString("reportTargetId", targetId)
        // Bundle.putInt cannot hold null, so a missing channelId is stored as -1 and readers must
        // treat -1 as "no channel".
        args.putInt("channelId", channelId ?: -1)
        args.putString("reportReason", reason)
        args.putString("reportDescription", description)
        netzDGFragment.arguments = args
        fragmentRouter.showDialogFragmentIfEmpty(activity, netzDGFragment, NetzDGDialogFragment.TAG)
    }
}
