/*
 * Sets the contract PbypPresenter relies on: a view delegate that renders its view states, a
 * lazily created player view for the picture-by-picture stream, and a transition hook called with
 * a string resource id.
 */
package tv.twitch.android.feature.pbyp

import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.player.viewdelegates.DefaultPlayerViewDelegate

abstract class AbstractPbypViewDelegate(pbypPlayerFrame: ViewGroup) :
    RxViewDelegate<PbypPresenter.ViewState, PbypPresenter.ViewState>(pbypPlayerFrame) {
    abstract val sureStreamPbypViewDelegate: Lazy<DefaultPlayerViewDelegate>
    abstract fun prepareTransitions(aspectRatio: Int)
}
