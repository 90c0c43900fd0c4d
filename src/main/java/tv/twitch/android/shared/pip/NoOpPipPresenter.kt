package tv.twitch.android.shared.pip

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate

/** Where neither kind of picture in picture is available: requests are ignored. */
class NoOpPipPresenter @Inject constructor() : BasePresenter(), PipPresenter {
    override fun attachViewContainer(viewDelegate: PlayerViewDelegate) = Unit

    override fun maybeEnterPipMode() = Unit

    override fun onPipStateChanged(isInPictureInPicture: Boolean) = Unit
}
