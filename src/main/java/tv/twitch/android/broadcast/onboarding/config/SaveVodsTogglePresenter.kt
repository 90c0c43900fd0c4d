/*
 * Holds one boolean for whether broadcasts are saved as VODs. It is seeded from the stream's
 * fetched archive setting and then changed by the user's toggle. Each state that is pushed is
 * forwarded to the child toggle row, so the switch always matches it. Toggle changes are tracked
 * before they are pushed, and other code reads the current value through the mapped state stream.
 */
package tv.twitch.android.broadcast.onboarding.config

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.broadcast.tracker.GameBroadcastSetupTracker
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.streaminfo.fetcher.StreamInfoFetcher
import tv.twitch.android.shared.ui.menus.togglemenu.SimpleToggleRowPresenter

class SaveVodsTogglePresenter @Inject constructor(
    private val gameBroadcastSetupTracker: GameBroadcastSetupTracker,
    private val simpleToggleRowPresenter: SimpleToggleRowPresenter,
    streamInfoFetcher: StreamInfoFetcher,
) : RxPresenter<SaveVodsTogglePresenter.State, SaveVodsToggleViewDelegate>() {

    override fun attach(viewDelegate: SaveVodsToggleViewDelegate) {
        super.attach(viewDelegate)
        // The child row presenter must attach to the nested toggle view so that its state updates
        // and toggle events reach the actual switch.
        simpleToggleRowPresenter.attach(viewDelegate.toggleViewDelegate)
    }

    init {
        directSubscribe(stateObserver()) {
            simpleToggleRowPresenter.updateToggleState(it.isSavingVodsEnabled)
        }
        asyncSubscribe(streamInfoFetcher.fetchArchiveVodsSetting()) {
            pushState(State(it))
        }
        // Only ToggleChange events update the state; any other toggle event is ignored by the safe
        // cast.
        directSubscribe(simpleToggleRowPresenter.observeToggleEvents()) {
            (it as? SimpleToggleRowPresenter.ToggleEvent.ToggleChange)?.let { toggleEvent ->
                gameBroadcastSetupTracker.trackSaveBroadcastsToggled(toggleEvent.isToggled)
                pushState(State(toggleEvent.isToggled))
            }
        }
    }

    data class State(
        val isSavingVodsEnabled: Boolean
    ) : PresenterState, ViewDelegateState

    fun observeShouldSaveVodsState(): Flowable<Boolean> = stateObserver().map { it.isSavingVodsEnabled }
}
