package tv.twitch.android.feature.theatre.common.refactor

import android.content.Intent
import android.view.ViewGroup

import io.reactivex.Flowable

import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.shared.player.routing.MiniPlayerHandler

/**
 * An interface that can be used to segment TheatreModeFragment into different types, such as Live, VOD, Clips, etc
 */
interface TheatreCoordinator : LifecycleAware, BackPressListener, MiniPlayerHandler {

    /**
     * triggers the creation of a TheatreModeFragment View
     *
     * @param container, the ViewGroup to inflate the attached views into
     * @return the view delegate that represents this coordinated Theatre
     */
    fun createAndAttachViewToContainer(container: ViewGroup?): BaseViewDelegate

    /**
     * The scale of the Player that drives the size & scale of the View for this theatre
     */
    fun onViewScaled(scale: Float)

    /**
     * The size of the current player
     */
    fun getCurrentPlayerSize(): PlayerSize

    /**
     * Receives the new picture-in-picture state: true when entering it, false when leaving it.
     */
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean)

    /** Only for the chromecast player to hook in into back presses. **/
    fun handleChromecastBackPress(): Boolean

    /**
     * notifies the presenter to start running the BackgroundAudioNotificationService, if supported
     */
    fun maybeStartBackgroundAudioNotificationService()

    /**
     * Forwards an activity result to this theatre. requestCode tells which request it answers, and
     * data is nullable, so a result that carries no Intent must be handled.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * Called whenever the window gains or loses focus.
     */
    fun onWindowFocusChanged(hasFocus: Boolean)

    /**
     * Observes when the Theatre UI is initialized and ready to be displayed.
     */
    fun theatreUiReadyObserver(): Flowable<Boolean>
}
