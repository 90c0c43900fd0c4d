/*
 * Drives the introduction screen. On attach it subscribes to the view's events and pushes an
 * Initialized state carrying the injected username, and the view renders that state. A web link
 * tap opens a web view activity for the link's string resource id. The change button routes to the
 * change-name screen with the injected reset token, and logout routes to the logout screen.
 */
package tv.twitch.android.login.usernamereset.introduction

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.login.usernamereset.UsernameResetRouterImpl
import tv.twitch.android.routing.routers.WebViewRouter

class UsernameResetIntroductionPresenter @Inject constructor(
    private val fragmentActivity: FragmentActivity,
    private val webViewRouter: WebViewRouter,
    private val router: UsernameResetRouterImpl,
    @Named("resetToken") private val resetToken: String,
    @Named("username") private val username: String,
) : RxPresenter<UsernameResetIntroductionState, UsernameResetIntroductionViewDelegate>() {

    init {
        // Set up in init, before any attach, so every state pushed later is forwarded to the
        // attached view's render.
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: UsernameResetIntroductionViewDelegate) {
        // super.attach runs first so the view is attached before the state below is pushed and
        // rendered.
        super.attach(viewDelegate)
        observeViewEvents(viewDelegate)
        // Pushed on every attach, so a view recreated by onCreateView is filled in again with the
        // same username.
        pushState(UsernameResetIntroductionState.Initialized(username = username))
    }

    private fun observeViewEvents(viewDelegate: UsernameResetIntroductionViewDelegate) {
        viewDelegate.eventObserver().directSubscribe { event ->
            when (event) {
                is UsernameResetIntroductionEvent.OnWebLinkClicked -> {
                    webViewRouter.showWebViewActivity(
                        fragmentActivity,
                        event.urlResId,
                        null
                    )
                }
                is UsernameResetIntroductionEvent.OnChangeUsernameClicked -> {
                    router.showUsernameChangeScreen(fragmentActivity, resetToken)
                }
                is UsernameResetIntroductionEvent.OnLogoutClicked -> {
                    router.showLogoutScreen(fragmentActivity)
                }
            }
        }
    }
}
