/*
 * Runs the report form. On attach it pushes the signed-in user's name and email into the view,
 * then reacts to the view's events. A submit event has its email checked first: an empty or
 * malformed address only shows an error snackbar, while a valid one sends the report through
 * ReportApi along with the injected content, target, channel, reason, description and content
 * type. Success and failure both end the same way, with a toast and a call to the dismiss
 * delegate. The view is redrawn from whatever State is pushed.
 */
package tv.twitch.android.shared.report.impl

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.core.SnackbarHelperWrapper
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.login.components.InputValidator
import tv.twitch.android.shared.report.pub.DirectedTo
import tv.twitch.android.shared.report.pub.ReportApi
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportingFor
import tv.twitch.android.util.ToastUtil

class NetzDGPresenter @Inject constructor(
    private val twitchAccountManager: TwitchAccountManager,
    private val inputValidator: InputValidator,
    @Named(NetzDGBundleKeys.CONTENT_ID) private val contentId: String,
    @Named(NetzDGBundleKeys.TARGET_ID) private val targetId: String,
    @Named(NetzDGBundleKeys.CHANNEL_ID) private val channelId: Int?,
    @Named(NetzDGBundleKeys.REASON) private val reason: String,
    @Named(NetzDGBundleKeys.DESCRIPTION) private val description: String,
    @Named(NetzDGBundleKeys.REPORT_CONTENT_TYPE) private val reportContentType: ReportContentType,
    private val snackbarHelperWrapper: SnackbarHelperWrapper,
    private val reportApi: ReportApi,
    private val toastUtil: ToastUtil,
    private val dialogDismissDelegate: DialogDismissDelegate,
): RxPresenter<NetzDGPresenter.State, NetzDGViewDelegate>() {

    init {
        // Called in init so that every pushState from here on, including the one in attach,
        // reaches the view's render.
        renderViewOnStateChange()
    }

    sealed class State : ViewDelegateState, PresenterState {
        /**
         * email is nullable; the view shows an empty field in that case.
         */
        data class Initialized(val username: String, val email: String?) : State()
        object SubmitErrorState : State()
    }

    override fun attach(viewDelegate: NetzDGViewDelegate) {
        super.attach(viewDelegate)

        // If there is no username, no Initialized state is pushed and the form keeps its layout
        // defaults, including the email field.
        twitchAccountManager.getUsername()?.let {
            pushState(State.Initialized(it, twitchAccountManager.getEmail()))
        }

        // Submit events go on to validation. SubmitErrorEvent, sent when the radio groups or
        // checkbox are incomplete, becomes the SubmitErrorState snackbar.
        directSubscribe(viewDelegate.eventObserver(), onNext = {
            when (it) {
                is NetzDGViewDelegate.ViewEvent.SubmitButtonEvent -> {
                    validateEmailThenSubmit(viewDelegate, it.userEmail, it.directedTo, it.reportingFor)
                }
                is NetzDGViewDelegate.ViewEvent.SubmitErrorEvent -> {
                    pushState(State.SubmitErrorState)
                }
            }
        })
    }

    private fun validateEmailThenSubmit(viewDelegate: NetzDGViewDelegate, email: String, directedTo: DirectedTo, reportingFor: ReportingFor) {
        // Only VALID leads to a network call. EMPTY and INVALID show a snackbar and leave the
        // dialog open so the user can correct the address.
        when (inputValidator.checkEmailValidity(email)) {
            InputValidator.EmailValidity.EMPTY -> {
                snackbarHelperWrapper.createErrorSnackbar(viewDelegate.contentView, R.string.email_error_required)
            }
            InputValidator.EmailValidity.INVALID -> {
                snackbarHelperWrapper.createErrorSnackbar(viewDelegate.contentView, R.string.email_error_invalid)
            }
            InputValidator.EmailValidity.VALID -> {
                // The request carries the email exactly as it was typed, along with the two form
                // choices and the fixed values from the constructor.
                asyncSubscribe(reportApi.reportNetzDGContent(
                    reportContentType,
                    reason,
                    contentId,
                    targetId,
                    description,
                    channelId,
                    email,
                    directedTo,
                    reportingFor,
                ),
                    onComplete = {
                        reportCompleted(R.string.report_has_been_sent)
                    },
                    onError = {
                        reportCompleted(R.string.network_error)
                    })
            }
        }
    }

    /**
     * A failed request also closes the dialog, with the network error toast, so the user has to
     * open the report again to retry.
     */
    private fun reportCompleted(toastTextResId: Int) {
        toastUtil.showToast(toastTextResId)
        dialogDismissDelegate.dismiss()
    }
}
