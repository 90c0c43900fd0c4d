/*
 * Drives a watch-party login prompt overlay on the player. It keeps the current channel and
 * whether the account is logged in, renders a fixed title and action label, and sends
 * action-button taps to the login screen for that channel. Callers set the channel with
 * setChannel, then show or hide the overlay. Login status is re-read each time the presenter
 * becomes active.
 */
package tv.twitch.android.feature.theatre.watchparty.auth

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.theatre.live.LiveChannelLoginRouter
import tv.twitch.android.feature.theatre.watchparty.tracking.WatchPartyFunnelTracker
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.login.LoginSource
import tv.twitch.android.shared.player.overlay.GenericPersistentPlayerOverlayViewDelegate

class TwitchAuthOverlayPresenter @Inject constructor(
    private val loginRouter: LiveChannelLoginRouter,
    private val accountManager: TwitchAccountManager,
    val viewDelegateFactory: TwitchAuthViewDelegateFactory,
    private val watchPartyFunnelTracker: WatchPartyFunnelTracker,
) : RxPresenter<TwitchAuthOverlayPresenter.State, GenericPersistentPlayerOverlayViewDelegate>() {

    data class State(
        val channelInfo: ChannelInfo?,
        val authComplete: Boolean,
    ) : PresenterState

    sealed class UpdateEvent : StateUpdateEvent {
        data class ChannelInfoUpdated(val channelInfo: ChannelInfo) : UpdateEvent()
        data class AuthStateUpdated(val authComplete: Boolean) : UpdateEvent()
    }

    /**
     * Starts with no channel and logged out. A channel update also re-reads login status; an auth
     * update changes only the flag.
     */
    private val stateUpdater =
        object : StateUpdater<State, UpdateEvent>(State(null, false)) {
            override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
                return when (updateEvent) {
                    is UpdateEvent.ChannelInfoUpdated -> {
                        // A new channel takes the current login status of the account
                        currentState.copy(
                            channelInfo = updateEvent.channelInfo,
                            authComplete = accountManager.isLoggedIn()
                        )
                    }
                    is UpdateEvent.AuthStateUpdated -> {
                        currentState.copy(authComplete = updateEvent.authComplete)
                    }
                }
            }
        }

    init {
        registerStateUpdater(stateUpdater)
        registerViewFactory(viewDelegateFactory)
        // The view gets the same two strings on every view-and-state emission; neither field of
        // State affects what is rendered.
        renderTitleOnStateChanges()
    }

    override fun onActive() {
        super.onActive()
        // Refreshing here means a login finished while the presenter was inactive shows up in
        // state once it resumes.
        stateUpdater.pushStateUpdate(UpdateEvent.AuthStateUpdated(accountManager.isLoggedIn()))
    }

    override fun attach(viewDelegate: GenericPersistentPlayerOverlayViewDelegate) {
        super.attach(viewDelegate)

        // The outer switchMap rebuilds the click stream on every state, so a tap always carries
        // the latest channel. For example, setChannel(A) then setChannel(B) makes a tap emit B.
        // While the channel is null, taps are dropped.
        val buttonClickObservable = stateObserver()
            .switchMap { state ->
                state.channelInfo?.let { channelInfo ->
                    viewDelegate.eventObserver()
                        .ofType(GenericPersistentPlayerOverlayViewDelegate.Event.ActionButtonClicked::class.java)
                        .switchMap {
                            Flowable.just(channelInfo)
                        }
                } ?: Flowable.empty()
            }

        // Disposed on view detach, so a detached view's taps no longer open login.
        buttonClickObservable.directSubscribe(DisposeOn.VIEW_DETACHED) { channelInfo ->
            onTwitchLogInClicked(channelInfo)
        }
    }

    private fun renderTitleOnStateChanges() {
        viewAndStateObserver().directSubscribe { viewAndState ->
            viewAndState.view.render(
                GenericPersistentPlayerOverlayViewDelegate.State(
                    R.string.watch_party_twitch_log_in_title,
                    R.string.watch_party_twitch_log_in_action,
                )
            )
        }
    }

    /**
     * Records the interaction before handing the channel to the router with the watch-party login
     * source.
     */
    private fun onTwitchLogInClicked(channelInfo: ChannelInfo) {
        watchPartyFunnelTracker.trackTwitchLogInInteraction()
        loginRouter.showLoginActivity(channelInfo, LoginSource.WatchParties)
    }

    fun setChannel(channelInfo: ChannelInfo) {
        stateUpdater.pushStateUpdate(UpdateEvent.ChannelInfoUpdated(channelInfo))
    }

    fun show() {
        watchPartyFunnelTracker.trackTwitchLogInImpression()
        // Each call to show logs an impression, even if the overlay is already inflated.
        viewDelegateFactory.inflate()
    }

    fun hide() {
        viewDelegateFactory.detach()
    }
}
