/*
 * Drives the success screen from an injected username. On attach it listens to the view's events
 * and pushes an Initialized state carrying the username, which the view then renders. A
 * login-button event sends the activity to the login screen, passing that same username along.
 */
package tv.twitch.android.login.usernamereset.success

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.login.usernamereset.UsernameResetRouterImpl

class UsernameResetSuccessPresenter @Inject constructor(
    private val fragmentActivity: FragmentActivity,
    private val router: UsernameResetRouterImpl,
    @Named("username")
    private val username: String
) : RxPresenter<UsernameResetSuccessState, UsernameResetSuccessViewDelegate>() {

    override fun attach(viewDelegate: UsernameResetSuccessViewDelegate) {
        super.attach(viewDelegate)
        // Each attach subscribes to the new delegate's events, so a view rebuilt by the fragment
        // gets its own click handling.
        observeViewEvents(viewDelegate)
        pushState(UsernameResetSuccessState.Initialized(username))
    }

    init {
        // Runs once at construction, so every state pushed later, including the one from attach,
        // is rendered on whichever view is attached.
        renderViewOnStateChange()
    }

    private fun observeViewEvents(viewDelegate: UsernameResetSuccessViewDelegate) {
        directSubscribe(viewDelegate.eventObserver()) {
            when (it) {
                is UsernameResetSuccessEvent.OnLoginButtonClicked -> {
                    router.showLoginScreenWithUsername(fragmentActivity, username)
                }
            }
        }
    }
}
