/*
 * Backs a debug settings screen for multiplayer ads by mirroring values held in
 * MultiplayerAdsDebugProperties. At construction it reads every property once into a State and
 * pushes it, and the view is rendered from state changes. Once a view is attached, each event it
 * emits is written straight back to the matching property, with fixed fallbacks for the nullable
 * numeric fields. The pushed State is built only in init, so it holds the property values as they
 * were when the presenter was created.
 */
package tv.twitch.android.shared.ads.debug

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class MultiplayerAdsDebugSettingsPresenter @Inject constructor(
    private val debugProperties: MultiplayerAdsDebugProperties,
) : RxPresenter<MultiplayerAdsDebugSettingsPresenter.State, MultiplayerAdsDebugSettingsViewDelegate>() {

    /**
     * Events the view emits; the three nullable Int payloads are replaced with defaults before
     * storage, while every other payload is stored unchanged.
     */
    sealed class Event : ViewDelegateEvent {
        data class DebugEnabledChanged(val debugEnabled: Boolean) : Event()
        data class StartDelayChanged(val startDelay: Int?) : Event()
        data class UpdateCountChanged(val updateCount: Int?) : Event()
        data class UpdateDurationChanged(val updateDuration: Int?) : Event()
        data class ChoicesCountChanged(val choicesCount: Int) : Event()
        data class ProgressTypeChanged(val progressType: ProgressType) : Event()
        data class CompletionTypeChanged(val completionType: CompletionType) : Event()
        data class RewardTypeChanged(val isBitsReward: Boolean) : Event()
    }

    /**
     * Non-null snapshot of the debug properties that the view renders from.
     */
    data class State(
        val debugEnabled: Boolean,
        val startDelay: Int,
        val updateCount: Int,
        val updateDuration: Int,
        val choicesCount: Int,
        val progressType: ProgressType,
        val completionType: CompletionType,
        val isBitsReward: Boolean,
    ) : PresenterState, ViewDelegateState

    enum class ProgressType {
        Random,
        Constant,
    }

    enum class CompletionType {
        Failed,
        Complete,
    }

    init {
        renderViewOnStateChange()

        // Arguments are positional, so their order must match the State constructor's parameter
        // order.
        pushState(
            State(
                debugProperties.debugEnabled,
                debugProperties.startDelay,
                debugProperties.updateCount,
                debugProperties.updateDuration,
                debugProperties.choicesCount,
                debugProperties.progressType,
                debugProperties.completionType,
                debugProperties.isBitsReward,
            )
        )
    }

    override fun attach(viewDelegate: MultiplayerAdsDebugSettingsViewDelegate) {
        super.attach(viewDelegate)

        // Each Event subtype has its own branch that writes one property; a new subtype needs a
        // branch here too.
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                is Event.DebugEnabledChanged -> {
                    debugProperties.debugEnabled = event.debugEnabled
                }
                is Event.StartDelayChanged -> {
                    // A null delay, for example StartDelayChanged(null), stores 3; in the same way
                    // a null updateCount stores 5 and a null updateDuration stores 15.
                    debugProperties.startDelay = event.startDelay ?: 3
                }
                is Event.UpdateCountChanged -> {
                    debugProperties.updateCount = event.updateCount ?: 5
                }
                is Event.UpdateDurationChanged -> {
                    debugProperties.updateDuration = event.updateDuration ?: 15
                }
                is Event.ChoicesCountChanged -> {
                    debugProperties.choicesCount = event.choicesCount
                }
                is Event.ProgressTypeChanged -> {
                    debugProperties.progressType = event.progressType
                }
                is Event.CompletionTypeChanged -> {
                    debugProperties.completionType = event.completionType
                }
                is Event.RewardTypeChanged -> {
                    debugProperties.isBitsReward = event.isBitsReward
                }
            }
        }
    }
}
