/*
 * One mutable login request carries the username, the typed password and any TwitchGuard code
 * across attempts; confirm() sends it and routes the answer. Every screen change goes through
 * show(), which wraps a view state in State, and the init subscription renders each state on the
 * attached view. On success the returned access token, when there is one, is logged in before the
 * screen is hidden; failures choose between the TwitchGuard prompt, its error and a password
 * error.
 */
package tv.twitch.android.shared.login.components.passwordconfirmation

import android.view.Menu
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.retrofit.ErrorResponse
import tv.twitch.android.network.retrofit.TwitchResponse
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.shared.login.components.ActionButtonPresenter
import tv.twitch.android.shared.login.components.ForgotPasswordRouter
import tv.twitch.android.shared.login.components.api.AccountApi
import tv.twitch.android.shared.login.components.models.LoginRequestInfoModel
import tv.twitch.android.shared.login.components.pub.ILoginManager
import tv.twitch.android.shared.login.components.pub.LoginLocation
import tv.twitch.android.shared.login.components.pub.models.PassportError
import tv.twitch.android.shared.login.components.twofactorauth.TwoFactorAuthEvent
import tv.twitch.android.shared.ui.elements.R as UiElementsR

/**
 * Asks the logged-in user for their password again before a sensitive change: the password (and
 * a TwitchGuard code when the server asks for one) logs the account in anew, which hands waiting
 * screens a fresh token through the login listeners, and the screen closes.
 */
class PasswordConfirmationPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val accountApi: AccountApi,
    private val accountManager: TwitchAccountManager,
    private val loginManager: ILoginManager,
    private val settingsRouter: SettingsRouter,
    private val forgotPasswordRouter: ForgotPasswordRouter,
    private val browserRouter: BrowserRouter,
    private val actionButtonPresenter: ActionButtonPresenter
) : RxPresenter<PasswordConfirmationPresenter.State, PasswordConfirmationViewDelegate>() {

    /** What the view shows. */
    data class State(val viewState: PasswordConfirmationViewState) : PresenterState

    /**
     * Built once with the account's username and never replaced; later events only change its
     * password and twitchGuardCode.
     */
    private var requestModel = LoginRequestInfoModel(username = accountManager.username)

    init {
        viewAndStateObserver().directSubscribe { (viewDelegate, state) -> viewDelegate.render(state.viewState) }
        // The default state is pushed at construction, before any view exists.
        show(PasswordConfirmationViewState.Default)
    }

    override fun attach(viewDelegate: PasswordConfirmationViewDelegate) {
        super.attach(viewDelegate)
        // These subscriptions end when the view detaches, so attaching again does not double them.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is PasswordConfirmationEvent.PasswordInputChanged -> {
                    requestModel.password = event.password
                    // The action stays enabled only while the password is non-empty; clearing the
                    // field disables it.
                    actionButtonPresenter.setActionButtonEnabled(event.password.isNotEmpty())
                }
                PasswordConfirmationEvent.ForgotPasswordClicked ->
                    forgotPasswordRouter.showInitialStep(activity, ForgotPasswordRouter.PostConfirmationDestination.MainSettings)
            }
        }
        directSubscribe(viewDelegate.twoFactorAuthenticationViewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is TwoFactorAuthEvent.SubmitClicked -> {
                    // The typed code is stored as the TwitchGuard code, and the same request is
                    // sent again.
                    requestModel.twitchGuardCode = event.authyToken
                    confirm()
                }
                is TwoFactorAuthEvent.RequestAuthenticationClicked -> {
                    // Clearing the code resends the request without one, as on a first attempt.
                    requestModel.twitchGuardCode = null
                    confirm()
                }
                is TwoFactorAuthEvent.NeedHelpClicked ->
                    browserRouter.launchBrowserWithUrl(activity, R.string.twitch_guard_help_url)
                else -> Unit
            }
        }
    }

    fun setupMenu(menu: Menu) {
        actionButtonPresenter.setupActionButton(
            menu = menu,
            actionItemId = UiElementsR.id.toolbar_action_item,
            mode = ActionButtonPresenter.VisibilityMode.VISIBLE_W_ALPHA,
            textResId = R.string.confirm
        ) { confirm() }
        // The menu can be built after the user has typed, so the button's state is restored from
        // the stored password: null or empty means disabled.
        actionButtonPresenter.setActionButtonEnabled(!requestModel.password.isNullOrEmpty())
    }

    private fun confirm() {
        show(PasswordConfirmationViewState.Loading)
        // Each confirm sends the same requestModel instance with whatever password and code it
        // holds at that moment.
        accountApi.login(requestModel).asyncSubscribe({ response ->
            when (response) {
                is TwitchResponse.Success -> {
                    // A success without a token still closes the screen, but logs no one in.
                    response.responseObject?.accessToken?.let { loginManager.login(it, LoginLocation.Other) }
                    settingsRouter.hidePasswordConfirmation(activity)
                }
                is TwitchResponse.Failure -> onConfirmFailed(response.errorResponse.serviceErrorResponse)
            }
        }, {
            // A thrown error shows a resource-based message; Failure responses go through
            // onConfirmFailed.
            show(PasswordConfirmationViewState.PasswordError(errorResId = R.string.something_went_wrong))
        })
    }

    private fun onConfirmFailed(error: ErrorResponse.ServiceErrorResponse) {
        when (PassportError.fromCode(error.errorCode)) {
            // A missing code switches to the TwitchGuard prompt, with the username and the
            // obscured email from the error.
            PassportError.MissingTwitchGuard -> show(
                PasswordConfirmationViewState.TwoFactorAuthRequired(
                    TwoFactorAuthMode.TwitchGuard(requestModel.username, error.obscuredEmail)
                )
            )
            // A wrong code shows the two-factor error; any other code shows the server's message,
            // or the generic text when that message is blank.
            PassportError.InvalidTwitchGuard -> show(PasswordConfirmationViewState.TwoFactorAuthError)
            else -> show(
                PasswordConfirmationViewState.PasswordError(
                    errorText = error.error.takeIf { it.isNotBlank() } ?: activity.getString(R.string.something_went_wrong)
                )
            )
        }
    }

    /**
     * Every state passes through here, the one place where view states are wrapped for the
     * presenter.
     */
    private fun show(viewState: PasswordConfirmationViewState) {
        pushState(State(viewState))
    }
}
