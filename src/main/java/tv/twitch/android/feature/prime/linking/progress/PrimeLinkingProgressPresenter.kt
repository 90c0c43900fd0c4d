/*
 * Runs Prime linking as a chain of states: a Prime Gaming sign-up request, polling of the Amazon
 * user while sign-up is PENDING, linking the Twitch account with the current auth token, then
 * polling the Amazon connection until Prime shows up. Each step ends by pushing one State, and the
 * subscription made in init maps every pushed state to the next step or to a router call, so the
 * steps never call each other directly. The flow ends by routing either to the subscribe screen
 * with a Prime availability flag or to the error screen.
 */
package tv.twitch.android.feature.prime.linking.progress

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.prime.linking.PrimeLinkingTracker
import tv.twitch.android.feature.prime.linking.api.PrimeLinkingApi
import tv.twitch.android.feature.prime.linking.error.PrimeLinkingErrorType
import tv.twitch.android.feature.prime.linking.routers.InternalPrimeLinkingRouter
import tv.twitch.android.models.primelinking.LinkTwitchAccountResponse
import tv.twitch.android.models.primelinking.PrimeGamingSignUpStatus
import tv.twitch.android.models.primelinking.PrimeGamingSignupErrorCode
import tv.twitch.android.models.primelinking.PrimeLinkingErrorCode
import tv.twitch.android.models.primelinking.PrimeLinkingStatus
import tv.twitch.android.models.primelinking.SignUpForPrimeResponse
import tv.twitch.android.network.repeatWithInterval
import tv.twitch.android.shared.subscriptions.amazon.AmazonAccountConnectionFetcher
import tv.twitch.android.shared.subscriptions.pub.models.AmazonConnectionStatus

private const val PRIME_LINKING_POLL_INTERVAL_MILLIS = 2000L

private const val MAX_PRIME_LINKING_TIME_MILLIS = 10000L

class PrimeLinkingProgressPresenter @Inject constructor(
    private val router: InternalPrimeLinkingRouter,
    private val primeLinkingApi: PrimeLinkingApi,
    private val twitchAccountManager: TwitchAccountManager,
    private val tracker: PrimeLinkingTracker,
    private val amazonAccountConnectionFetcher: AmazonAccountConnectionFetcher
) : RxPresenter<PrimeLinkingProgressPresenter.State, PrimeLinkingProgressViewDelegate>() {

    companion object {
        /**
         * Integer division gives 10000 / 2000 = 5, so each polling loop lets through at most five
         * fetched results spaced by the poll interval to fill the ten-second limit.
         */
        private const val REPEAT_TIMES = (MAX_PRIME_LINKING_TIME_MILLIS / PRIME_LINKING_POLL_INTERVAL_MILLIS).toInt()
    }

    /**
     * The same states serve the presenter and the view; PrimeSubAvailabilityFinalized and Error
     * end the flow by routing, the others trigger more network work.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object PrimeSignUpStatusPending : State()
        object PrimeGamingSignUpSuccess : State()
        object PrimeLinkingSuccess : State()
        data class PrimeSubAvailabilityFinalized(val isPrimeSubAvailable: Boolean) : State()
        data class Error(val errorType: PrimeLinkingErrorType) : State()
    }

    init {
        directSubscribe(stateObserver()) { state ->
            when (state) {
                is State.PrimeSignUpStatusPending -> pollPrimeGamingSignUpStatus()
                is State.PrimeGamingSignUpSuccess -> linkTwitchAccountToAmazon()
                is State.PrimeLinkingSuccess -> pollAmazonConnectionStatus()
                is State.PrimeSubAvailabilityFinalized -> {
                    router.routeToPrimeLinkingSubscribe(state.isPrimeSubAvailable)
                }
                is State.Error -> router.routeToPrimeLinkingError(state.errorType)
            }
        }
        // Sign-up starts in init, after the dispatch subscription above is set up, so it runs once
        // per presenter instance rather than on each activation.
        initiatePrimeGamingSignUp()
    }

    override fun onActive() {
        super.onActive()
        // Logged each time onActive runs, so returning to the screen can log another page view.
        tracker.trackPageViewLinkingProgress()
    }

    fun initiatePrimeGamingSignUp() {
        asyncSubscribe(primeLinkingApi.signUpForPrimeGaming()) {
            val newState = when(it) {
                is SignUpForPrimeResponse.Success -> {
                    when (it.status) {
                        PrimeGamingSignUpStatus.SIGN_UP_STARTED -> State.PrimeSignUpStatusPending
                        // An account that is already Twitch Prime skips status polling and goes
                        // straight to linking.
                        PrimeGamingSignUpStatus.IS_ALREADY_TWITCH_PRIME -> State.PrimeGamingSignUpSuccess
                        // An unknown sign-up status is not polled; it ends the flow as an error.
                        PrimeGamingSignUpStatus.UNKNOWN -> State.Error(PrimeLinkingErrorType.PrimeSignupUnknownError)
                    }
                }
                is SignUpForPrimeResponse.Error -> {
                    // Each sign-up error code has its own error type; UNKNOWN shares the type used
                    // for an unknown sign-up status.
                    val errorType = when (it.error) {
                        PrimeGamingSignupErrorCode.NOT_SIGNED_UP_FOR_AMAZON_PRIME -> PrimeLinkingErrorType.NotPrimeMemberError
                        PrimeGamingSignupErrorCode.NOT_SIGNED_IN -> PrimeLinkingErrorType.NotSignedIn
                        PrimeGamingSignupErrorCode.INVALID_MARKETPLACE -> PrimeLinkingErrorType.InvalidMarketplace
                        PrimeGamingSignupErrorCode.UNKNOWN -> PrimeLinkingErrorType.PrimeSignupUnknownError
                    }
                    State.Error(errorType)
                }
            }
            pushState(newState)
        }
    }

    fun pollPrimeGamingSignUpStatus() {
        //we're going to poll current user every 2 seconds for 10 seconds (max). If it fails or we exceed max polling time then we consider
        //this a timeout.
        var retryCount = 0
        val currentUserSingle = primeLinkingApi
            .fetchAmazonCurrentUser()
            .toObservable()
            .repeatWithInterval(REPEAT_TIMES, PRIME_LINKING_POLL_INTERVAL_MILLIS)
            .doOnNext { retryCount++ }
            .filter {
                (it.primeLinkingStatus != PrimeLinkingStatus.PENDING)
                    || (retryCount == REPEAT_TIMES)
            }
            .firstOrError()


        asyncSubscribe(currentUserSingle, {
            val newState =  when (it.primeLinkingStatus) {
                PrimeLinkingStatus.SUCCEEDED -> State.PrimeGamingSignUpSuccess
                PrimeLinkingStatus.MOBILE_VERIFICATION_REQUIRED -> State.Error(PrimeLinkingErrorType.MobileVerificationRequired)
                // PENDING only reaches here when the last allowed poll was still pending, so it
                // counts as a timeout.
                PrimeLinkingStatus.PENDING -> State.Error(PrimeLinkingErrorType.PrimeSignupTimeoutError)
                PrimeLinkingStatus.FAILED -> State.Error(PrimeLinkingErrorType.PrimeSignupFailedError)
                PrimeLinkingStatus.UNKNOWN -> State.Error(PrimeLinkingErrorType.PrimeSignupUnknownError)
            }
            pushState(newState)
        }, {
            // Any fetch failure is reported as a timeout, not as a sign-up failure.
            pushState(State.Error(PrimeLinkingErrorType.PrimeSignupTimeoutError))
        })
    }

    fun linkTwitchAccountToAmazon() {
        // The auth token is read when linking starts, not when the presenter is built.
        asyncSubscribe(primeLinkingApi.linkTwitchAccountToAmazon(twitchAccountManager.authToken)) {
            processAccountLinkingResponse(it)
        }
    }

    fun pollAmazonConnectionStatus() {
        //poll the Amazon connection status until Prime shows up or the polling runs out.
        var retryCount = 0
        val connectionStatus = amazonAccountConnectionFetcher
                .singleForAmazonConnectionStatus()
                .toObservable()
                .repeatWithInterval(REPEAT_TIMES, PRIME_LINKING_POLL_INTERVAL_MILLIS)
                .doOnNext { retryCount++ }
                .filter {
                    (it is AmazonConnectionStatus.Connected && it.hasPrime) || retryCount == REPEAT_TIMES
                }
                .firstOrError()

        asyncSubscribe(connectionStatus, {
            val isPrimeSubAvailable = when (it) {
                is AmazonConnectionStatus.Connected -> it.hasPrime && it.hasPrimeCreditAvailable
                is AmazonConnectionStatus.NotConnected -> false
                is AmazonConnectionStatus.Unknown -> false
            }
            pushState(State.PrimeSubAvailabilityFinalized(isPrimeSubAvailable))
        }, {
            tracker.trackPrimeStatusUpdateTimeout()
            // A failure or stream ending without a result counts as a status timeout and is
            // tracked, yet the flow still finishes by routing to subscribe with no Prime
            // available.
            pushState(State.PrimeSubAvailabilityFinalized(false)) //assume false if error.
        })
    }

    internal fun processAccountLinkingResponse(response: LinkTwitchAccountResponse) {
        // A present currentUser means success even if an error code is also set.
        val newState = if (response.currentUser != null) {
            State.PrimeLinkingSuccess
        } else {
            val errorType = when (response.errorCode) {
                PrimeLinkingErrorCode.ACCOUNT_UNAVAILABLE -> PrimeLinkingErrorType.AccountUnavailable
                PrimeLinkingErrorCode.TOO_MANY_LINKS -> PrimeLinkingErrorType.TooManyLinks
                PrimeLinkingErrorCode.TWITCH_ACCOUNT_ALREADY_LINKED -> PrimeLinkingErrorType.TwitchAccountAlreadyLinked
                PrimeLinkingErrorCode.INVALID_TOKEN -> PrimeLinkingErrorType.InvalidToken
                PrimeLinkingErrorCode.NO_TOKEN_PROVIDED -> PrimeLinkingErrorType.NoTokenProvided
                PrimeLinkingErrorCode.INVALID_PARAMETER -> PrimeLinkingErrorType.InvalidParameter
                PrimeLinkingErrorCode.NOT_SIGNED_IN -> PrimeLinkingErrorType.NotSignedIn
                PrimeLinkingErrorCode.UNKNOWN -> PrimeLinkingErrorType.LinkingAccountUnknownError
                else -> PrimeLinkingErrorType.LinkingAccountUnknownError
            }
            State.Error(errorType)
        }
        pushState(newState)
    }
}
