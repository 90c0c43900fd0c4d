package tv.twitch.android.feature.theatre.radio

import io.reactivex.Flowable

/**
 * A top-level coordinator for displaying the Twitch Radio Overlay
 */
interface TwitchRadioOverlayCoordinator {

    /**
     * Both the Rx and legacy coordinators are bound to this interface.
     */
    fun setTwitchRadioButtonEnabled(isEnabled: Boolean)

    fun playerOverlayVisibilityObserver(): Flowable<Boolean>

    fun playerOverlayRadioClicksObserver(): Flowable<Unit>

}
