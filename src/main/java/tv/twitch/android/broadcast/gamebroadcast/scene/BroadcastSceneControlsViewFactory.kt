/*
 * Builds the scene-controls view delegate from the injected ContextWrapper, leaving the delegate
 * to inflate its default layout.
 */
package tv.twitch.android.broadcast.gamebroadcast.scene

import android.content.ContextWrapper
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class BroadcastSceneControlsViewFactory @Inject constructor(
    private val contextWrapper: ContextWrapper
) : ViewDelegateFactory<BroadcastSceneControlsViewDelegate>() {

    override fun createViewDelegate(): BroadcastSceneControlsViewDelegate {
        return BroadcastSceneControlsViewDelegate(
                contextWrapper
        )
    }
}
