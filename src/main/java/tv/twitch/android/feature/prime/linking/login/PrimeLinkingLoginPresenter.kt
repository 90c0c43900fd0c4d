/*
 * Drives the Amazon login step of prime linking: a login click starts the account auth flow and
 * moves state from Idle to AwaitingAuthStatus. While the presenter is active, that state switches
 * it onto the auth consumer's state stream. Authorized resets to Idle and routes to linking
 * progress with the access token, Canceled returns to Idle, and Error routes to the error screen
 * with LoginError.
 */
package tv.twitch.android.feature.prime.linking.login

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.prime.linking.PrimeLinkingTracker
import tv.twitch.android.feature.prime.linking.error.PrimeLinkingErrorType
import tv.twitch.android.feature.prime.linking.routers.InternalPrimeLinkingRouter
import tv.twitch.android.shared.map.sdk.auth.MAPAuthConsumer
import tv.twitch.android.shared.map.sdk.auth.MAPAuthFetcher
import tv.twitch.android.shared.map.sdk.auth.MAPAuthState

class PrimeLinkingLoginPresenter @Inject constructor(
    private val mapAuthFetcher: MAPAuthFetcher,
    private val mapAuthConsumer: MAPAuthConsumer,
    private val router: InternalPrimeLinkingRouter,
    private val tracker: PrimeLinkingTracker) : RxPresenter<PrimeLinkingLoginPresenter.State, PrimeLinkingLoginViewDelegate>() {

    init {
        pushState(State.Idle)
    }

    override fun onActive() {
        super.onActive()
        tracker.trackPageViewLoginWithAmazon()

        // Only AwaitingAuthStatus passes ofType, so pushing Idle starts no new inner subscription;
        // switchMap drops the previous auth stream each time AwaitingAuthStatus is pushed again.
        val flow = stateObserver()
            .ofType(State.AwaitingAuthStatus::class.java)
            .switchMap { mapAuthConsumer.mapAuthStateObserver() }
        // Made anew on each onActive call and bound to DisposeOn.INACTIVE.
        asyncSubscribe(flow, DisposeOn.INACTIVE) { state ->
            when {
                state is MAPAuthState.Authorized -> {
                    pushState(State.Idle)
                    router.routeToPrimeLinkingProgress(state.accessToken)
                }
                state == MAPAuthState.Canceled -> pushState(State.Idle)
                // Unlike the other outcomes, this leaves the state at AwaitingAuthStatus.
                state == MAPAuthState.Error -> router.routeToPrimeLinkingError(PrimeLinkingErrorType.LoginError)
                state == MAPAuthState.InProgress -> {
                    // keep the current state while the login is in progress
                }
            }
        }
    }

    sealed class State: PresenterState, ViewDelegateState {
        object AwaitingAuthStatus: State()
        object Idle: State()
    }

    override fun attach(viewDelegate: PrimeLinkingLoginViewDelegate) {
        super.attach(viewDelegate)

        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                PrimeLinkingLoginViewDelegate.Event.CancelButtonClicked -> { router.routeBackToPrimaryActivity() }
                PrimeLinkingLoginViewDelegate.Event.LoginButtonClicked -> {
                    tracker.trackTapLoginWithAmazon()
                    launchMAPLogin()
                }
            }
        }
    }

    fun onBackPressed() : Boolean {
        router.routeBackToPrimaryActivity()
        return true
    }

    private fun launchMAPLogin() {
        mapAuthFetcher.startAmazonAccountAuthFlow()
        // The flow is started before this push, so the auth state stream is only subscribed once
        // this state arrives.
        pushState(State.AwaitingAuthStatus)
    }
}
