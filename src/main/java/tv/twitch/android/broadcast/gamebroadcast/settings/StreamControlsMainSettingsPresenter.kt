/*
 * Drives the stream controls main settings screen. It seeds a State from broadcasting preferences
 * and the IVS experiment, renders it on state changes, and turns view events into preference
 * writes or navigation. The volume controls sub-presenter is attached to the nested view delegate
 * and shares this presenter's lifecycle. Shown tracking fires each time the presenter becomes
 * active.
 */
package tv.twitch.android.broadcast.gamebroadcast.settings

import javax.inject.Inject
import tv.twitch.android.broadcast.gamebroadcast.StreamControlsSettingsRouter
import tv.twitch.android.broadcast.gamebroadcast.volume.BroadcastVolumeControlPresenter
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences

internal class StreamControlsMainSettingsPresenter @Inject constructor(
    private val broadcastPrefs: BroadcastingSharedPreferences,
    private val streamControlsSettingsRouter: StreamControlsSettingsRouter,
    private val volumeControlsPresenter: BroadcastVolumeControlPresenter,
    private val settingsTracker: StreamControlsSettingsTracker,
    ivsExperiment: IvsBroadcastingExperiment
) : RxPresenter<StreamControlsMainSettingsPresenter.State, StreamControlsMainSettingsViewDelegate>() {

    data class State(
        val isViewerCountEnabled: Boolean,
        val isScenesEnabled: Boolean,
        val isStreamPreviewEnabled: Boolean
    ) : PresenterState, ViewDelegateState

    override fun attach(viewDelegate: StreamControlsMainSettingsViewDelegate) {
        super.attach(viewDelegate)
        // The nested volume controls get their own presenter attached to their own view delegate,
        // so they are driven apart from State.
        volumeControlsPresenter.attach(viewDelegate.volumeControlsViewDelegate)
        directSubscribe(viewDelegate.eventObserver()) { event ->
            onViewEventReceived(event)
        }
    }

    override fun onActive() {
        super.onActive()
        settingsTracker.trackMainSettingsShown()
    }

    private fun onViewEventReceived(event: StreamControlsMainSettingsViewDelegate.Event) = when (event) {
        is StreamControlsMainSettingsViewDelegate.Event.DisplayViewersToggled -> {
            // Toggles write straight to preferences without pushing a new State, so the State
            // seeded in init is not refreshed here.
            broadcastPrefs.gameBroadcastShowViewerCount = event.isEnabled
        }
        is StreamControlsMainSettingsViewDelegate.Event.DisplayPreviewToggled -> {
            broadcastPrefs.gameBroadcastShowStreamPreview = event.isEnabled
        }
        is StreamControlsMainSettingsViewDelegate.Event.MessageBubblesSettingsClicked -> {
            streamControlsSettingsRouter.showMessageBubbleSettings()
        }
    }

    init {
        registerSubPresenterForLifecycleEvents(volumeControlsPresenter)
        renderViewOnStateChange()
        // State is pushed once at construction, after rendering on state change is set up. The
        // toggle values are the preference values read at that moment, and isScenesEnabled comes
        // from the experiment, not from preferences.
        pushState(
            State(
                broadcastPrefs.gameBroadcastShowViewerCount,
                ivsExperiment.isGameBroadcastScenesEnabled(),
                broadcastPrefs.gameBroadcastShowStreamPreview
            )
        )
    }
}
