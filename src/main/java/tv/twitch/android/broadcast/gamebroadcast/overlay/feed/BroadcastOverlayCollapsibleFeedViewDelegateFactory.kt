/*
 * Creates BroadcastOverlayCollapsibleFeedViewDelegate instances for the view-delegate factory,
 * passing the injected ContextWrapper as the context used to inflate layouts and read strings.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay.feed

import android.content.ContextWrapper
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class BroadcastOverlayCollapsibleFeedViewDelegateFactory @Inject constructor(
    private val contextWrapper: ContextWrapper
) : ViewDelegateFactory<BroadcastOverlayCollapsibleFeedViewDelegate>() {

    override fun createViewDelegate(): BroadcastOverlayCollapsibleFeedViewDelegate {
        return BroadcastOverlayCollapsibleFeedViewDelegate(contextWrapper)
    }
}
