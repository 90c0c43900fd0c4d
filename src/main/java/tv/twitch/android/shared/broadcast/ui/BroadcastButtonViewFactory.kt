/*
 * Builds the button's view delegate from the injected ContextWrapper each time createViewDelegate
 * is called.
 */
package tv.twitch.android.shared.broadcast.ui

import android.content.ContextWrapper
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class BroadcastButtonViewFactory @Inject constructor(
    private val contextWrapper: ContextWrapper
) : ViewDelegateFactory<BroadcastButtonViewDelegate>() {

    override fun createViewDelegate(): BroadcastButtonViewDelegate {
        return BroadcastButtonViewDelegate(contextWrapper)
    }
}
