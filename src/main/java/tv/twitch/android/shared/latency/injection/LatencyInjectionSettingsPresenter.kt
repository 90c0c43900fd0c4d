package tv.twitch.android.shared.latency.injection

import javax.inject.Inject
import tv.twitch.android.core.latency.injection.LatencyInjectionSettingsRepository
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * The debug sheet for injected network latency: shows the saved settings, and saves the switch
 * and the duration (milliseconds; anything but a whole number saves 0).
 */
class LatencyInjectionSettingsPresenter @Inject constructor(
    private val repository: LatencyInjectionSettingsRepository
) : RxPresenter<LatencyInjectionSettingsPresenter.State, LatencyInjectionSettingsViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState {
        data class SettingsState(val isEnabled: Boolean, val duration: String) : State()
    }

    init {
        renderViewOnStateChange()
        repository.observeSettings().directSubscribe { settings ->
            pushState(State.SettingsState(settings.isEnabled, settings.durationMs.toString()))
        }
        viewEventObserver().directSubscribe { event ->
            when (event) {
                // The sheet shows the duration field while the switch is on; nothing is saved yet.
                is LatencyInjectionSettingsViewDelegate.Event.EnableSwitchToggled ->
                    pushState(State.SettingsState(event.isEnabled, event.duration))
                is LatencyInjectionSettingsViewDelegate.Event.SaveSettings ->
                    repository.updateSettings(event.isEnabled, event.duration.trim().toLongOrNull() ?: 0L)
            }
        }
    }
}
