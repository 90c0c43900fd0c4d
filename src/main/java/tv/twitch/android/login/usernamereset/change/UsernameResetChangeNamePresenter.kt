/*
 * Drives the username-change step of a username reset. The view's events arrive through two
 * subscriptions: one handles link and submit taps, and one debounces text input into validation.
 * That validation stores the latest name, checks its format locally and, if the format is valid,
 * asks the account API whether the name is available. Submitting sends the stored name and the
 * injected reset token to the reset API. Every outcome is pushed either as an available or
 * unavailable state, or as navigation to the success or logout screen.
 */
package tv.twitch.android.login.usernamereset.change

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.strings.R
import tv.twitch.android.login.usernamereset.UsernameResetRouterImpl
import tv.twitch.android.login.usernamereset.change.UsernameResetChangeNameState.UsernameAvailable
import tv.twitch.android.login.usernamereset.change.UsernameResetChangeNameState.UsernameUnavailable
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.login.components.InputValidator
import tv.twitch.android.shared.login.components.InputValidator.UsernameValidity
import tv.twitch.android.shared.login.components.api.AccountApi
import tv.twitch.android.shared.login.components.pub.UsernameResetApi
import tv.twitch.android.shared.login.components.pub.models.ResetUsernameErrorCode
import tv.twitch.android.shared.login.components.pub.models.UsernameResetChangeResponse
import tv.twitch.android.util.ToastUtil

class UsernameResetChangeNamePresenter @Inject constructor(
    private val fragmentActivity: FragmentActivity,
    private val webViewRouter: WebViewRouter,
    private val router: UsernameResetRouterImpl,
    private val inputValidator: InputValidator,
    private val accountApi: AccountApi,
    private val usernameResetApi: UsernameResetApi,
    private val toastUtil: ToastUtil,
    @Named("resetToken") private val resetToken: String
) : RxPresenter<UsernameResetChangeNameState, UsernameResetChangeNameViewDelegate>() {

    /**
     * Shared state between input checks and submit: the last debounced input, which submit sends
     * as it stands, including a name that failed validation.
     */
    private var newUsername: String = ""

    init {
        // Set up at construction so that every pushState call below is rendered onto the attached
        // view.
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: UsernameResetChangeNameViewDelegate) {
        super.attach(viewDelegate)

        observeViewEvents(viewDelegate)
    }

    private fun observeViewEvents(viewDelegate: UsernameResetChangeNameViewDelegate) {
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                is UsernameResetChangeNameEvent.OnInputChanged -> {
                    // Handled by the debounced subscription below
                }
                is UsernameResetChangeNameEvent.OnWebLinkClicked -> {
                    webViewRouter.showWebViewActivity(fragmentActivity, event.urlStringResId, withLogin = false)
                }
                is UsernameResetChangeNameEvent.OnSubmitButtonClicked -> {
                    // Uses the stored name rather than the current text, so characters typed in
                    // the last 300 ms before a tap are not yet part of the request.
                    resetUsername(newUsername, resetToken)
                }
            }
        }

        // Acts only after the input has been still for USERNAME_CHECK_DEBOUNCE ms, so typing "abc"
        // quickly triggers one check for "abc" rather than three. The emission runs on the main
        // thread.
        directSubscribe(
            viewDelegate.eventObserver()
                .ofType(UsernameResetChangeNameEvent.OnInputChanged::class.java)
                .debounce(USERNAME_CHECK_DEBOUNCE, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        ) { event ->
            checkUsernameValidity(event.input.toString())
        }
    }

    private fun resetUsername(username: String, token: String) {
        // On success, the success screen receives the submitted name. A Failed response is mapped
        // to a state or to navigation by its error code.
        asyncSubscribe(usernameResetApi.changeUserName(username, token), { response ->
            when (response) {
                is UsernameResetChangeResponse.Succeed -> {
                    router.showUsernameResetSuccessScreen(fragmentActivity, username)
                }

                is UsernameResetChangeResponse.Failed -> onUsernameResetFailed(response.errorCode)
            }
        }, {
            // Any error in the request itself, as opposed to a Failed response, shows the generic
            // error.
            pushState(UsernameUnavailable(R.string.username_reset_generic_error))
        })
    }

    private fun onUsernameResetFailed(
        errorCode: ResetUsernameErrorCode
    ) {
        when (errorCode) {
            // An invalid token cannot be retried from this screen, so a toast is shown and the
            // user is sent to the logout screen instead of seeing an inline error.
            ResetUsernameErrorCode.TOKEN_INVALID -> {
                toastUtil.showToast(R.string.username_reset_generic_error)
                router.showLogoutScreen(fragmentActivity)
            }

            ResetUsernameErrorCode.LOGIN_UNAVAILABLE -> {
                pushState(UsernameUnavailable(R.string.username_error_unavailable))
            }

            ResetUsernameErrorCode.LOGIN_TOO_SHORT,
            ResetUsernameErrorCode.LOGIN_TOO_LONG -> {
                pushState(UsernameUnavailable(R.string.username_error_length))
            }

            ResetUsernameErrorCode.LOGIN_CONTAINS_INVALID_CHARACTERS -> {
                pushState(UsernameUnavailable(R.string.username_error_alphanumeric))
            }

            // Throttled requests and unknown errors all share the generic error message.
            ResetUsernameErrorCode.REQUESTS_THROTTLED,
            ResetUsernameErrorCode.UNKNOWN_ERROR,
            ResetUsernameErrorCode.UNKNOWN, -> {
                pushState(UsernameUnavailable(R.string.username_reset_generic_error))
            }
        }
    }

    private fun checkUsernameValidity(newUsername: String) {
        // Skips a name already checked. For example, typing "ab", then "abc", then back to "ab"
        // emits "ab" a second time, and that second check is dropped.
        if (this.newUsername == newUsername) {
            return
        }
        // Stored before validation runs, so an invalid name still becomes the one submit sends.
        this.newUsername = newUsername

        when (val usernameValidity = inputValidator.checkUsernameValidity(newUsername)) {
            // A true result from the callback pushes UsernameAvailable, and false pushes the
            // unavailable message. A failed request pushes the generic error.
            UsernameValidity.VALID -> accountApi.checkUsernameTaken(newUsername, object : GraphQlCallback<Boolean> {
                override fun onRequestSucceeded(isAvailable: Boolean) {
                    if (isAvailable) {
                        pushState(UsernameAvailable)
                    } else {
                        pushState(UsernameUnavailable(R.string.username_error_unavailable))
                    }
                }

                override fun onRequestFailed() {
                    pushState(UsernameUnavailable(R.string.username_reset_generic_error))
                }
            })
            UsernameValidity.EMPTY,
            UsernameValidity.INVALID_LEN,
            UsernameValidity.STARTS_WITH_UNDERSCORE,
            UsernameValidity.INVALID -> {
                // Each invalid validity is expected to carry an error resource. A null one throws
                // rather than pushing a state with no message.
                @StringRes val errorRes = usernameValidity.errorResId
                    ?: throw IllegalStateException("Must have error res id when username invalid!")
                pushState(UsernameUnavailable(errorRes))
            }
        }
    }

    companion object {
        private const val USERNAME_CHECK_DEBOUNCE = 300L
    }
}
