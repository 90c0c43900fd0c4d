/*
 * On attach it sets the action bar title, tracks a page view, routes the view's two button events
 * and pushes one state with the current address in bold. Both buttons lead away through the email
 * router. Resend asks the server for a code and opens the verify screen at once. Change swaps this
 * page for the email form.
 */
package tv.twitch.android.shared.email.unverified

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.api.pub.emailverification.AccountVerificationApi
import tv.twitch.android.shared.email.router.EmailRouterImpl
import tv.twitch.android.shared.login.components.EmailPhonePasswordSettingsTracker
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

/**
 * The settings page of an address not yet verified: a new code can be sent to it (and entered on
 * the verify screen), or the address changed.
 */
class EmailUnverifiedPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val twitchAccountManager: TwitchAccountManager,
    private val accountVerificationApi: AccountVerificationApi,
    private val emailRouterImpl: EmailRouterImpl,
    private val emailPhonePasswordSettingsTracker: EmailPhonePasswordSettingsTracker,
    private val actionBar: ActionBar?
) : RxPresenter<EmailUnverifiedViewDelegate.State, EmailUnverifiedViewDelegate>() {

    /**
     * Set up in the constructor, before attach pushes the subtitle state.
     */
    init {
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: EmailUnverifiedViewDelegate) {
        super.attach(viewDelegate)
        actionBar?.setTitle(R.string.email_verification)
        emailPhonePasswordSettingsTracker.trackEmailUnverifiedPageView()
        directSubscribe(viewDelegate.eventObserver()) {
            when (it) {
                is EmailUnverifiedViewDelegate.Event.ResendCodeClicked -> {
                    // The address is read at click time rather than at attach, so a change made in
                    // the meantime is used.
                    val email = twitchAccountManager.email
                    // The request's result is not awaited: the verify screen opens right away
                    // whether or not a code goes out.
                    accountVerificationApi.requestAccountVerification(twitchAccountManager.userId.toString(), email)
                    emailRouterImpl.showVerifyEmailScreen(activity, email)
                }
                is EmailUnverifiedViewDelegate.Event.ChangeEmailClicked ->
                    emailRouterImpl.replaceEmailVerifiedWithEmailModification(activity)
            }
        }
        // One state is pushed per attach and nothing else here pushes, so the subtitle shows the
        // address as it was at attach.
        pushState(
            EmailUnverifiedViewDelegate.State(
                AnnotationSpanHelper(activity).createAnnotatedSpannable(
                    R.string.current_email_title_v2,
                    mapOf("email" to AnnotationSpanArgType.Bold),
                    twitchAccountManager.email
                )
            )
        )
    }
}
