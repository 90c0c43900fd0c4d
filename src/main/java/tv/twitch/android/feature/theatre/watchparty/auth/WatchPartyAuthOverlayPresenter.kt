/*
 * Runs the overlay that asks a viewer to sign in with Amazon before a watch party on a channel can
 * play, and reports the outcome to outside listeners. startAuthFlow hands the channel to the state
 * updater and then runs any stored Amazon token through onAmazonLoginCompleted. Results from the
 * login SDK, subscribed to in init, take the same path. That path either requests a playback token
 * for the channel or falls back to a login prompt. Each update event changes the auth state, which
 * is rendered as a title and button label, and authEventObserver translates the same events into
 * AuthEvents, merged with button-click events.
 */
package tv.twitch.android.feature.theatre.watchparty.auth

import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.watchparties.PrimeVideoContentMetadataModel
import tv.twitch.android.models.watchparties.WatchPartyPlaybackInfo
import tv.twitch.android.models.watchparties.WatchPartyPlaybackResponse
import tv.twitch.android.shared.amazon.login.AmazonLoginSdkWrapper
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.api.pub.watchparty.UserWatchPartyApi
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.async
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.safeSubscribe

class WatchPartyAuthOverlayPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val amazonLoginSdkWrapper: AmazonLoginSdkWrapper,
    private val analyticsTracker: AnalyticsTracker,
    private val toastUtil: ToastUtil,
    private val userWatchPartyApi: UserWatchPartyApi,
    val viewDelegateFactory: WatchPartyAuthViewDelegateFactory,
) : RxPresenter<WatchPartyAuthOverlayPresenter.State, WatchPartyAuthOverlayViewDelegate>() {

    /**
     * Holds the subscription to SDK login results that init sets up through
     * observeAmazonLoginEvents.
     */
    private var loginDisposable: Disposable? by AutoDisposeProperty()
    /**
     * Carries click-driven events that change no state; authEventObserver merges them with the
     * events derived from state updates.
     */
    private val authEventDispatcher = EventDispatcher<AuthEvent>()
    /**
     * Starts Uninitialized, and in that state every update except ChannelInfoUpdated leaves the
     * state unchanged, so login results have no visible effect until a channel is known.
     */
    private val stateUpdater = WatchPartyAuthStateUpdater(State.Uninitialized)

    sealed class State : PresenterState {
        object Uninitialized : State()
        data class AuthRequired(
            val authState: AuthState,
            val channel: ChannelInfo
        ) : State()
    }

    sealed class AuthState {
        object Hidden : AuthState()

        object LoginWithAmazon : AuthState()

        object RegionBlocked : AuthState()
    }

    sealed class AuthEvent {
        object AmazonLoginRequested : AuthEvent()

        object ShowRegionBlockUpsell : AuthEvent()

        object ShowNoPrime : AuthEvent()

        data class AmazonAuthSucceeded(
            val metadata: PrimeVideoContentMetadataModel,
            val accessToken: String,
            val playbackToken: String,
            val playbackInfo: WatchPartyPlaybackInfo,
        ) : AuthEvent()

        object LoginOrSignUpClicked : AuthEvent()

        object BrowseOtherWatchPartiesClicked : AuthEvent()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        data class ChannelInfoUpdated(val channel: ChannelInfo) : UpdateEvent()
        object AmazonLoginRequested : UpdateEvent()
        data class WatchPartyPlaybackResponseReceived(
            val accessToken: String,
            val response: WatchPartyPlaybackResponse
        ) : UpdateEvent()
    }

    /**
     * Rendering is wired to the combined view-and-state stream on the main thread, so it happens
     * whenever a view is attached and the state changes.
     */
    init {
        registerViewFactory(viewDelegateFactory)
        registerStateUpdater(stateUpdater)
        directSubscribe(
            viewAndStateObserver().mainThread()
        ) { (viewDelegate, state) ->
            onPresenterStateChanged(viewDelegate, state)
        }

        // Subscribed here rather than in attach, so a login result is handled even while no view
        // is attached.
        observeAmazonLoginEvents()
    }

    /**
     * Error results are sent to analytics after being passed downstream. Each result is then
     * paired with the first AuthRequired state the state stream yields, and that state's channel
     * id is used for the playback-token request.
     */
    private fun observeAmazonLoginEvents() {
        loginDisposable = amazonLoginSdkWrapper.observeLoginResults()
            .mainThread()
            .doAfterSuccess { tryLogAmazonLoginError(it) }
            .flatMap { loginResult ->
                stateObserver()
                    .ofType(State.AuthRequired::class.java)
                    .firstOrError()
                    .flatMap { onAmazonLoginCompleted(it.channel.id, loginResult) }
            }
            .safeSubscribe { stateUpdater.pushStateUpdate(it) }
    }

    /**
     * Button clicks are combined with the latest AuthRequired state, so clicks made before any
     * channel is known are dropped. switchMapMaybe drops a previous click's pending result when a
     * new click arrives. The subscription ends on view detach, so reattaching does not stack
     * handlers.
     */
    override fun attach(viewDelegate: WatchPartyAuthOverlayViewDelegate) {
        super.attach(viewDelegate)

        val actionButtonEvent = viewDelegate.eventObserver()
            .ofType(WatchPartyAuthOverlayViewDelegate.Event.ActionButtonClicked::class.java)

        val event = actionButtonEvent
            .withLatestFrom(stateObserver().ofType(State.AuthRequired::class.java)) { _, state -> state }
            .switchMapMaybe(::onActionButtonClicked)

        directSubscribe(event, DisposeOn.VIEW_DETACHED) { stateUpdater.pushStateUpdate(it) }
    }

    /**
     * Each call builds a new stream. For example, an Eligible response becomes
     * AmazonAuthSucceeded, carrying the access token from the login and the playback token and
     * info from the response. ChannelInfoUpdated and an Unknown response produce no event.
     */
    fun authEventObserver(): Flowable<AuthEvent> {
        val sideEffectEventObserver = stateUpdater.sideEffectObserver
            .flatMapMaybe {
                // Only the third component, the update event that caused the side effect, is used.
                val (_, _, event) = it
                val authEvent = when (event) {
                    is UpdateEvent.ChannelInfoUpdated -> null
                    is UpdateEvent.AmazonLoginRequested -> AuthEvent.AmazonLoginRequested
                    is UpdateEvent.WatchPartyPlaybackResponseReceived -> when (val r = event.response) {
                        is WatchPartyPlaybackResponse.Eligible -> AuthEvent.AmazonAuthSucceeded(
                            r.primeVideoContentMetadata,
                            event.accessToken,
                            r.playbackToken,
                            r.playbackInfo,
                        )

                        is WatchPartyPlaybackResponse.RegionBlocked -> {
                            AuthEvent.ShowRegionBlockUpsell
                        }

                        is WatchPartyPlaybackResponse.ShowNoPrime -> AuthEvent.ShowNoPrime
                        is WatchPartyPlaybackResponse.Unknown -> null
                    }
                }

                // Null means the event has no outward counterpart, and an empty Maybe lets
                // flatMapMaybe skip it.
                if (authEvent != null) Maybe.just(authEvent) else Maybe.empty()
            }
            .mergeWith(authEventDispatcher.eventObserver())

        return sideEffectEventObserver
    }

    fun show() {
        viewDelegateFactory.inflate()
    }

    /**
     * The channel must be pushed first, because the token check waits for an AuthRequired state to
     * get the channel id.
     */
    fun startAuthFlow(channel: ChannelInfo) {
        stateUpdater.pushStateUpdate(UpdateEvent.ChannelInfoUpdated(channel))
        maybeShowAmazonAuthOverlay()
    }

    fun launchAmazonLogin() {
        amazonLoginSdkWrapper.launchAmazonLogin()
    }

    /**
     * A successful sign-out pushes AmazonLoginRequested, which shows the login prompt again if a
     * channel is set. A failure only shows a toast and leaves the state as it was.
     */
    fun signOut() {
        asyncSubscribe(amazonLoginSdkWrapper.signOut()) { result ->
            when (result) {
                is AmazonLoginSdkWrapper.SignOutResult.Success -> {
                    stateUpdater.pushStateUpdate(UpdateEvent.AmazonLoginRequested)
                }
                is AmazonLoginSdkWrapper.SignOutResult.Error -> {
                    toastUtil.showToast(R.string.amazon_prime_logout_error)
                }
            }
        }
    }

    fun hide() {
        viewDelegateFactory.detach()
    }

    /**
     * The stored token result goes through the same completion path as an interactive login. An
     * existing session therefore reaches the playback-token request without a prompt, and a Cancel
     * or Error result turns the overlay into the login prompt.
     */
    private fun maybeShowAmazonAuthOverlay() {
        val event = amazonLoginSdkWrapper
            .getToken(activity)
            .flatMap { token ->
                stateObserver()
                    .ofType(State.AuthRequired::class.java)
                    .firstElement()
                    .flatMapSingle { onAmazonLoginCompleted(it.channel.id, token) }
            }
            .mainThread()

        directSubscribe(event) { stateUpdater.pushStateUpdate(it) }
    }

    /**
     * Uninitialized and Hidden make no render call, so the view keeps whatever it last showed.
     * Removing the overlay is done through hide, not through state.
     */
    private fun onPresenterStateChanged(viewDelegate: WatchPartyAuthOverlayViewDelegate, state: State) {
        val viewDelegateState = when (state) {
            is State.Uninitialized -> null

            is State.AuthRequired -> {
                when (state.authState) {
                    is AuthState.Hidden -> null
                    is AuthState.LoginWithAmazon -> {
                        WatchPartyAuthOverlayViewDelegate.State(
                            R.string.watch_party_auth_overlay_title,
                            R.string.watch_party_auth_overlay_button_label,
                        )
                    }
                    is AuthState.RegionBlocked -> {
                        WatchPartyAuthOverlayViewDelegate.State(
                            R.string.watch_party_region_block_overlay_title,
                            R.string.watch_party_region_block_overlay_button_label,
                        )
                    }
                }
            }
        }

        // render is called only for states that map to visible content.
        viewDelegateState?.let(viewDelegate::render)
    }

    /**
     * In LoginWithAmazon, listeners are told about the click before the SDK login launches. The
     * login result comes back through observeAmazonLoginEvents, not through the Maybe returned
     * here. RegionBlocked only notifies listeners.
     */
    private fun onActionButtonClicked(state: State.AuthRequired): Maybe<UpdateEvent> {
        return when (state.authState) {
            is AuthState.Hidden -> Maybe.empty()

            is AuthState.LoginWithAmazon -> {
                authEventDispatcher.pushEvent(AuthEvent.LoginOrSignUpClicked)
                amazonLoginSdkWrapper.launchAmazonLogin()
                Maybe.empty()
            }

            is AuthState.RegionBlocked -> {
                authEventDispatcher.pushEvent(AuthEvent.BrowseOtherWatchPartiesClicked)
                Maybe.empty()
            }
        }
    }

    /**
     * On Success, the playback token is requested on a background scheduler via async. A failed
     * request becomes Unknown, so this Single does not error, and the state falls back to
     * LoginWithAmazon. Cancel and Error both lead straight to the login prompt.
     */
    private fun onAmazonLoginCompleted(
        channelId: Int,
        result: AmazonLoginSdkWrapper.LoginResult
    ): Single<UpdateEvent> = when (result) {
        is AmazonLoginSdkWrapper.LoginResult.Success -> {
            userWatchPartyApi
                .getPlaybackToken(channelId, result.accessToken)
                .async()
                .onErrorReturn { WatchPartyPlaybackResponse.Unknown }
                .map { UpdateEvent.WatchPartyPlaybackResponseReceived(result.accessToken, it) }
        }

        is AmazonLoginSdkWrapper.LoginResult.Cancel,
        is AmazonLoginSdkWrapper.LoginResult.Error -> {
            Single.just(UpdateEvent.AmazonLoginRequested)
        }
    }

    /**
     * Only Error results are tracked, and a null category or type is sent as a null value. A null
     * category is not NETWORK, so it is still reported.
     */
    private fun tryLogAmazonLoginError(result: AmazonLoginSdkWrapper.LoginResult) {
        if (result is AmazonLoginSdkWrapper.LoginResult.Error) {
            // Network failures are not reported
            if (result.category != AmazonLoginSdkWrapper.LoginResult.Error.Category.NETWORK) {
                analyticsTracker.trackEvent(
                    "pv_amazon_auth_error",
                    mapOf(
                        "error_category" to result.category?.loggingString,
                        "error_type" to result.type?.loggingString,
                    )
                )
            }
        }
    }
}
