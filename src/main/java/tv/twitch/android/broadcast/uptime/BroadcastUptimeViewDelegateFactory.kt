/*
 * Creates the uptime view delegate from the injected context wrapper. The presenter's show() calls
 * inflate on this factory.
 */
package tv.twitch.android.broadcast.uptime

import android.content.ContextWrapper
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class BroadcastUptimeViewDelegateFactory @Inject constructor(
    private val contextWrapper: ContextWrapper
) : ViewDelegateFactory<BroadcastUptimeViewDelegate>() {
    override fun createViewDelegate() = BroadcastUptimeViewDelegate(contextWrapper)
}
