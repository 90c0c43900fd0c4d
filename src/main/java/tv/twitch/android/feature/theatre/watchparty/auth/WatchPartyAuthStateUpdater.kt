/*
 * Reduces update events into overlay state. An Uninitialized state only reacts to a channel
 * arriving, which creates AuthRequired with the overlay Hidden. Once AuthRequired, a login request
 * shows the Amazon login prompt, and a playback response picks the auth state from its type while
 * keeping the channel. For example, AuthRequired(Hidden, channel) plus a RegionBlocked response
 * gives AuthRequired(RegionBlocked, channel).
 */
package tv.twitch.android.feature.theatre.watchparty.auth

import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.feature.theatre.watchparty.auth.WatchPartyAuthOverlayPresenter.AuthState
import tv.twitch.android.feature.theatre.watchparty.auth.WatchPartyAuthOverlayPresenter.State
import tv.twitch.android.feature.theatre.watchparty.auth.WatchPartyAuthOverlayPresenter.UpdateEvent
import tv.twitch.android.models.watchparties.WatchPartyPlaybackResponse

class WatchPartyAuthStateUpdater(uninitialized: State.Uninitialized) : StateUpdater<State, UpdateEvent>(uninitialized) {
    override fun processStateUpdate(
        currentState: State,
        updateEvent: UpdateEvent
    ): State {
        return when (currentState) {
            is State.Uninitialized -> when (updateEvent) {
                is UpdateEvent.ChannelInfoUpdated -> {
                    State.AuthRequired(
                        AuthState.Hidden,
                        updateEvent.channel
                    )
                }

                is UpdateEvent.AmazonLoginRequested,
                is UpdateEvent.WatchPartyPlaybackResponseReceived -> {
                    // Login and playback events that arrive before any channel are discarded, not
                    // queued.
                    currentState
                }
            }

            is State.AuthRequired -> when (updateEvent) {
                is UpdateEvent.ChannelInfoUpdated -> {
                    // A later channel update replaces the channel and starts Hidden again. The
                    // latest channel is the id used for every playback-token request.
                    State.AuthRequired(
                        AuthState.Hidden,
                        updateEvent.channel
                    )
                }

                is UpdateEvent.AmazonLoginRequested -> {
                    // copy keeps the current channel and only switches the prompt.
                    currentState.copy(authState = AuthState.LoginWithAmazon)
                }

                is UpdateEvent.WatchPartyPlaybackResponseReceived -> {
                    // ShowNoPrime and Unknown both fall back to the login prompt. Unknown also
                    // covers a failed token request, so the viewer can retry by logging in again.
                    // Eligible hides the overlay.
                    val authState = when (updateEvent.response) {
                        is WatchPartyPlaybackResponse.Eligible -> AuthState.Hidden
                        is WatchPartyPlaybackResponse.RegionBlocked -> AuthState.RegionBlocked
                        is WatchPartyPlaybackResponse.ShowNoPrime,
                        is WatchPartyPlaybackResponse.Unknown -> AuthState.LoginWithAmazon
                    }

                    currentState.copy(authState = authState)
                }
            }
        }
    }
}
