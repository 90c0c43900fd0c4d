/*
 * Drives the screen shown when an email is already verified. When attach receives a view delegate,
 * it sets the action bar title and subscribes to the delegate's events. It then builds a plain
 * title and a subtitle that puts the account's email in bold, and pushes both as
 * VerifiedInitialized. The delegate renders that state with the change-email button. A click on
 * that button asks the router to replace this screen with the email modification flow.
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

class EmailVerifiedPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val twitchAccountManager: TwitchAccountManager,
    private val emailRouter: EmailRouterImpl,
    private val actionBar: ActionBar?
) : RxPresenter<EmailVerifiedState, EmailVerifiedViewDelegate>() {

    private val annotationSpanHelper = AnnotationSpanHelper(activity)

    init {
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: EmailVerifiedViewDelegate) {
        super.attach(viewDelegate)
        actionBar?.setTitle(R.string.email_verification)
        observeViewEvents(viewDelegate)
        val title = activity.getString(R.string.email_recently_verified)
        // The "email" key pairs an annotation in the string resource with bold styling, and the
        // account's email is passed as the value for it.
        val subTitle = annotationSpanHelper.createAnnotatedSpannable(
            R.string.current_email_title_v2,
            mapOf("email" to AnnotationSpanArgType.Bold),
            twitchAccountManager.email
        )

        // VerifiedInitialized is the case that EmailVerifiedViewDelegate.render maps to the
        // change_email_button.
        pushState(EmailVerifiedState.VerifiedInitialized(title, subTitle))
    }

    private fun observeViewEvents(viewDelegate: EmailVerifiedViewDelegate) {
        directSubscribe(viewDelegate.eventObserver()) {
            // ActionButtonClicked is the only event case handled here.
            when (it) {
                is EmailVerifiedViewState.ActionButtonClicked -> {
                    emailRouter.replaceEmailVerifiedWithEmailModification(activity)
                }
            }
        }
    }
}
