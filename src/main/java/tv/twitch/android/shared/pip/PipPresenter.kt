package tv.twitch.android.shared.pip

import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate

/** Takes a theatre's player into picture in picture, the system's or the app's own. */
interface PipPresenter : LifecycleAware {
    fun attachViewContainer(viewDelegate: PlayerViewDelegate)

    fun maybeEnterPipMode()

    fun onPipStateChanged(isInPictureInPicture: Boolean)
}
