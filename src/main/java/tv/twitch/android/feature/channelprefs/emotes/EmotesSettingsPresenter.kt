/*
 * Loads the user's subscription emote data and turns the result into state for
 * EmotesSettingsViewDelegate. The state starts as EmotesApiFetching. A successful load replaces it
 * with EmoteProgressLoaded, which carries the model, and a failure keeps the current state and
 * shows a network-error toast. The request starts during construction, before any view is
 * attached.
 */
package tv.twitch.android.feature.channelprefs.emotes

import dagger.Lazy
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.emotes.ChannelPrefsEmotesModel
import tv.twitch.android.shared.api.pub.emote.EmoteApi
import tv.twitch.android.util.ToastUtil

class EmotesSettingsPresenter @Inject constructor(private val emoteApi: EmoteApi,
                                                  private val toastUtil: Lazy<ToastUtil>
)
    : RxPresenter<EmotesSettingsPresenter.State, EmotesSettingsViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState {
        object EmotesApiFetching : State()
        data class EmoteProgressLoaded(val standing: ChannelPrefsEmotesModel) : State()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        data class EmotesUpdateLoaded(val standing: ChannelPrefsEmotesModel) : UpdateEvent()
        object EmotesUpdateFailed : UpdateEvent()
    }

    /**
     * EmotesApiFetching is the state held until the first successful load.
     */
    private class StateUpdaterImpl : StateUpdater<State, UpdateEvent>(State.EmotesApiFetching) {
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
            // A failure returns currentState unchanged, so data from an earlier success, if any,
            // stays on screen.
            return when (updateEvent) {
                is UpdateEvent.EmotesUpdateLoaded -> State.EmoteProgressLoaded(updateEvent.standing)
                is UpdateEvent.EmotesUpdateFailed -> currentState
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this must stay above
     * the init block that registers it and pushes updates into it.
     */
    private val stateUpdater = StateUpdaterImpl()

    init {
        renderViewOnStateChange()
    }

    init {
        registerStateUpdater(stateUpdater)
        // The fetch runs once, when the presenter is built. Attaching a new view later does not
        // fetch again.
        fetchUserEmoteSettings()
    }

    override fun attach(viewDelegate: EmotesSettingsViewDelegate) {
        super.attach(viewDelegate)

        // Events from the view are subscribed to but handled with an empty block.
        directSubscribe(viewDelegate.eventObserver()) {}
    }

    private fun fetchUserEmoteSettings() {
        asyncSubscribe(emoteApi.getUserSubscriptionEmotes(),
                { emotes ->
                    stateUpdater.pushStateUpdate(UpdateEvent.EmotesUpdateLoaded(emotes))
                },
                {
                    // The error value is not used, and every failure takes the same path.
                    onUserEmoteCallFailed()
                })
    }

    private fun onUserEmoteCallFailed() {
        stateUpdater.pushStateUpdate(UpdateEvent.EmotesUpdateFailed)
        // Dagger's Lazy creates the ToastUtil only when get is first called, which happens on the
        // first failure.
        toastUtil.get().showToast(R.string.network_error)
    }
}
