/*
 * Supplies the be-right-back overlay delegate to the view-factory machinery, built from the
 * injected ContextWrapper and ViewToCanvasDrawer.
 */
package tv.twitch.android.broadcast.gamebroadcast.scene

import android.content.ContextWrapper
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.ui.elements.util.ViewToCanvasDrawer

/**
 * The type parameter exposes only an RxViewDelegate of SceneOverlayPresenter.State, so consumers
 * rely on render alone.
 */
class BeRightBackSceneOverlayViewFactory @Inject constructor(
    private val contextWrapper: ContextWrapper,
    private val viewToCanvasDrawer: ViewToCanvasDrawer
) : ViewDelegateFactory<RxViewDelegate<SceneOverlayPresenter.State, ViewDelegateEvent>>() {
    override fun createViewDelegate() = BeRightBackSceneOverlayViewDelegate(
            contextWrapper,
            viewToCanvasDrawer
    )
}
