/*
 * Drives the report-abuse dialog: on attach it loads the report reasons for the model's content
 * type and starts listening for view events. A report click either routes to a separate NetzDG
 * flow or submits the report through ReportApi. A failed reason load and every submission outcome
 * end in reportCompleted, which shows a toast and dismisses the dialog. The reportInFlight flag is
 * set just before submitting and cleared in reportCompleted, so it blocks duplicate submissions
 * while a request is pending.
 */
package tv.twitch.android.shared.report.impl

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.SnackbarHelperWrapper
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.login.LoginSource
import tv.twitch.android.routing.routers.LoginRouter
import tv.twitch.android.shared.report.impl.ReportAbuseViewDelegate.ViewEvent.ReportButtonClicked
import tv.twitch.android.shared.report.impl.ReportAbuseViewDelegate.ViewEvent.ReportButtonErrorEvent
import tv.twitch.android.shared.report.pub.ReportApi
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.ReportReasonsModel
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.StringUtils
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.UiTestUtil

class ReportAbusePresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val userReportModel: UserReportModel,
    private val toastUtil: ToastUtil,
    private val dialogDismissDelegate: DialogDismissDelegate,
    private val reportApi: ReportApi,
    private val reportTracker: ReportTracker,
    private val twitchAccountManager: TwitchAccountManager,
    private val loginRouter: LoginRouter,
    private val dialogRouter: ReportDialogRouter,
    private val snackbarHelperWrapper: SnackbarHelperWrapper
) : RxPresenter<ReportAbusePresenter.ReportState, ReportAbuseViewDelegate>() {
    private var reportInFlight = false

    sealed class ReportState : ViewDelegateState, PresenterState {
        object ReportButtonErrorState : ReportState()
        data class Loaded(val reason: ReportReasonsModel) : ReportState()
    }

    init {
        // Each state pushed below is rendered on the attached view delegate.
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: ReportAbuseViewDelegate) {
        super.attach(viewDelegate)
        asyncSubscribe(
            reportApi.getReportReasons(userReportModel.contentType),
            { baseModel ->
                pushState(ReportState.Loaded(baseModel))
            },
            {
                // A failed reason load leaves nothing to choose from, so the dialog closes with a
                // network-error toast.
                reportCompleted(R.string.network_error)
            }
        )
        directSubscribe(viewDelegate.eventObserver(), onNext = {
            when (it) {
                is ReportButtonClicked -> confirmReportOrRouteToNetzDGReporting(
                    viewDelegate,
                    it.isNetzDGOption,
                    it.reason,
                    it.description
                )
                is ReportButtonErrorEvent -> pushState(ReportState.ReportButtonErrorState)
            }
        })
    }

    private fun confirmReportOrRouteToNetzDGReporting(viewDelegate: ReportAbuseViewDelegate, isNetzDGOption: Boolean, reason: String, description: String?) {
        if (isNetzDGOption) {
            // A null description or content type makes this branch do nothing at all. A
            // whitespace-only description shows an error snackbar and keeps the dialog open.
            NullableUtils.ifNotNull(description, userReportModel.contentType) { description, contentType ->
                if (StringUtils.isEmpty(description.trim())) {
                    snackbarHelperWrapper.createErrorSnackbar(viewDelegate.contentView, R.string.report_empty_description)
                    return@ifNotNull
                }
                dialogRouter.showNetzDGFragment(activity, contentType, userReportModel.contentId, userReportModel.userId, reason, description, userReportModel.channelId)
                // This dialog is closed once the NetzDG screen has been requested.
                dialogDismissDelegate.dismiss()
            }
        } else
            onConfirmReport(viewDelegate, reason, description)
    }

    /**
     * Shared end point for success and failure: clears the in-flight guard before the toast and
     * the dismissal.
     */
    internal fun reportCompleted(@StringRes resId: Int) {
        reportInFlight = false
        toastUtil.showToast(resId)
        dialogDismissDelegate.dismiss()
    }

    private fun onConfirmReport(viewDelegate: ReportAbuseViewDelegate, reason: String, description: String?) {
        // Test Lab runs never submit, and a second click while a request is pending is ignored.
        if (reportInFlight || UiTestUtil.isRunningInTestLab(activity)) {
            return
        }
        if (!twitchAccountManager.isLoggedIn) {
            // Signed-out users lose this dialog and get the login prompt instead; nothing is sent.
            dialogDismissDelegate.dismiss()
            loginRouter.showLoginPromptDialog(activity, LoginSource.ReportAbuse)
            return
        }
        // A null description skips submission silently, unlike a blank one, which shows a
        // snackbar.
        NullableUtils.ifNotNull(reason, description) { reason, description ->
            if (description.trim().isEmpty()) {
                snackbarHelperWrapper.createErrorSnackbar(viewDelegate.contentView, R.string.report_empty_description)
                return@ifNotNull
            }

            // Tracking needs a numeric id: "123" is tracked as 123, while a non-numeric id skips
            // tracking, but the report is still sent with the raw string.
            val userId = userReportModel.userId.toIntOrNull()
            userId?.let {
                reportTracker.trackReportSubmitted(userId, reason, userReportModel.contentId)
            }
            // Set only after validation passes, so rejected input never leaves the flag stuck.
            reportInFlight = true

            asyncSubscribe(
                reportApi.reportContent(userReportModel.contentType, reason, userReportModel.contentId, userReportModel.userId, description, userReportModel.channelId),
                {
                    reportCompleted(R.string.report_has_been_sent)
                },
                {
                    reportCompleted(R.string.network_error)
                }
            )
        }
    }
}
