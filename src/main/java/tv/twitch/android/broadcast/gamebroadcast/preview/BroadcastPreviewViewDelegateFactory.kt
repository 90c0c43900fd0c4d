/*
 * Builds the preview view delegate for injection, creating a new BroadcastPreviewViewDelegate with
 * the injected ContextWrapper as its context on each call.
 */
package tv.twitch.android.broadcast.gamebroadcast.preview

import android.content.ContextWrapper

import javax.inject.Inject

import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class BroadcastPreviewViewDelegateFactory @Inject constructor(
    private val contextWrapper: ContextWrapper
) : ViewDelegateFactory<BroadcastPreviewViewDelegate>() {
    override fun createViewDelegate(): BroadcastPreviewViewDelegate {
        return BroadcastPreviewViewDelegate(contextWrapper)
    }
}
