/*
 * Drives the screen confirming that an email has just been verified. It reuses
 * EmailVerifiedViewDelegate and EmailVerifiedState. It sets the action bar title, builds the
 * title, and bolds the username in the subtitle when one is known. It pushes
 * VerifiedSuccessfullyInitialized, which the delegate renders with the done button. A click on
 * that button reports to the router that verification is done.
 */
package tv.twitch.android.shared.email.verified

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.email.router.EmailRouterImpl
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

class EmailVerifiedSuccessfullyPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val twitchAccountManager: TwitchAccountManager,
    private val router: EmailRouterImpl,
    private val actionBar: ActionBar?
) : RxPresenter<EmailVerifiedState, EmailVerifiedViewDelegate>() {

    private val annotationSpanHelper = AnnotationSpanHelper(activity)

    init {
        renderViewOnStateChange()
    }

    /**
     * This class does not override attach. State is pushed only through this method, which
     * forwards to super.attach first, so a host that calls attach alone gets no
     * VerifiedSuccessfullyInitialized from this class.
     */
    fun attachViewDelegate(viewDelegate: EmailVerifiedViewDelegate) {
        super.attach(viewDelegate)
        actionBar?.setTitle(R.string.email_verification)
        observeViewEvents(viewDelegate)
        val title = activity.getString(R.string.email_has_been_verified)
        // If username is null, subTitle stays null, and the delegate then hides the subtitle view.
        val subTitle = twitchAccountManager.username?.let {
            annotationSpanHelper.createAnnotatedSpannable(
                R.string.email_verified_successfully_subtitle,
                mapOf("name" to AnnotationSpanArgType.Bold),
                it
            )
        }
        pushState(EmailVerifiedState.VerifiedSuccessfullyInitialized(title, subTitle))
    }

    private fun observeViewEvents(viewDelegate: EmailVerifiedViewDelegate) {
        directSubscribe(viewDelegate.eventObserver()) {
            when (it) {
                is EmailVerifiedViewState.ActionButtonClicked -> {
                    // Here the shared ActionButtonClicked event means the done button, so it ends
                    // the flow through the router.
                    router.onEmailVerificationDone(activity)
                }
            }
        }
    }
}
