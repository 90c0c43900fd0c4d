/*
 * Builds a ChattingSceneOverlayViewDelegate from the injected context wrapper and drawer. Scene
 * overlay code can then ask for it through the generic RxViewDelegate type over
 * SceneOverlayPresenter.State.
 */
package tv.twitch.android.broadcast.gamebroadcast.scene

import android.content.ContextWrapper

import javax.inject.Inject

import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.ui.elements.util.ViewToCanvasDrawer

class ChattingSceneOverlayViewFactory @Inject constructor(
    private val contextWrapper: ContextWrapper,
    private val viewToCanvasDrawer: ViewToCanvasDrawer
) : ViewDelegateFactory<RxViewDelegate<SceneOverlayPresenter.State, ViewDelegateEvent>>() {
    /**
     * Each call inflates a new layout through the delegate's default binding.
     */
    override fun createViewDelegate() = ChattingSceneOverlayViewDelegate(
        contextWrapper,
        viewToCanvasDrawer
    )
}
