/*
 * Implements the same radio overlay coordinator contract through shared data providers instead of
 * a presenter. Enabling the radio button publishes an active state, visibility is read from the
 * theatre view state, and clicks come from the overlay event stream. The components that observe
 * or publish these providers do the rest.
 */
package tv.twitch.android.feature.theatre.radio

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState
import tv.twitch.android.shared.theatre.data.pub.model.TwitchRadioActiveState

/**
 * JvmSuppressWildcards keeps the generic constructor parameter types free of wildcards, so the
 * injector can match their bindings.
 */
@JvmSuppressWildcards
class RxTwitchRadioOverlayCoordinator @Inject constructor(
    private val twitchRadioStateUpdater: DataUpdater<TwitchRadioActiveState>,
    private val theatreViewStateProvider: DataProvider<TheatreViewState>,
    private val playerOverlayEventProvider: DataProvider<RxPlayerOverlayEvent>
) : TwitchRadioOverlayCoordinator {
    override fun setTwitchRadioButtonEnabled(enabled: Boolean) {
        // True becomes Active and false becomes Inactive.
        twitchRadioStateUpdater.pushUpdate(
            if (enabled) TwitchRadioActiveState.Active else TwitchRadioActiveState.Inactive
        )
    }

    override fun playerOverlayVisibilityObserver(): Flowable<Boolean> {
        // Because of distinctUntilChanged, a theatre state change that leaves overlay visibility
        // the same emits nothing.
        return theatreViewStateProvider.dataObserver()
            .map { it.isPlayerOverlayVisible }
            .distinctUntilChanged()
    }

    override fun playerOverlayRadioClicksObserver(): Flowable<Unit> {
        return playerOverlayEventProvider.dataObserver().ofType(
            RxPlayerOverlayEvent.TwitchRadioClicked::class.java
        ).map { }
    }
}
