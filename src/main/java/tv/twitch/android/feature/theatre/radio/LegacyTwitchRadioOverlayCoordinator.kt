/*
 * Adapts a StreamOverlayPresenter to the radio overlay coordinator contract. Radio button
 * enablement is forwarded to the presenter, and overlay visibility and radio button clicks are
 * read from its event streams.
 */
package tv.twitch.android.feature.theatre.radio

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.shared.player.overlay.OverlayLayoutEvents
import tv.twitch.android.shared.player.overlay.PlayerOverlayEvents
import tv.twitch.android.shared.player.overlay.StreamOverlayPresenter
import tv.twitch.android.shared.player.overlay.stream.SingleStreamOverlayPresenter

class LegacyTwitchRadioOverlayCoordinator @Inject constructor(
    private val streamOverlayPresenter: StreamOverlayPresenter
) : TwitchRadioOverlayCoordinator {

    /**
     * Only a SingleStreamOverlayPresenter supports this, so with any other presenter the call does
     * nothing.
     */
    override fun setTwitchRadioButtonEnabled(enabled: Boolean) {
        (streamOverlayPresenter as? SingleStreamOverlayPresenter)?.setTwitchRadioButtonEnabled(enabled)
    }

    override fun playerOverlayVisibilityObserver(): Flowable<Boolean> {
        // Every layout event is mapped, so repeated show or hide events reach subscribers as
        // repeated values.
        return streamOverlayPresenter.overlayLayoutController.getOverlayLayoutEvents()
            .map { overlayType ->
                when (overlayType) {
                    OverlayLayoutEvents.ShowOverlay -> true
                    OverlayLayoutEvents.HideOverlay -> false
                }
            }
    }

    override fun playerOverlayRadioClicksObserver(): Flowable<Unit> {
        // Filters overlay events down to radio button presses and drops their payload to Unit.
        return streamOverlayPresenter.getPlayerOverlayEventsSubject().ofType(
            PlayerOverlayEvents.TwitchRadioButton::class.java
        ).map { }
    }
}
