package tv.twitch.android.network.eventlistener

import java.util.concurrent.atomic.AtomicInteger

/**
 * Creates one listener per network call, each with its own call id; finished calls go to
 * [onCallComplete].
 */
class NetworkCallEventListenerFactory(
    private val onCallComplete: (NetworkCallDetails) -> Unit
) {
    private val nextCallId = AtomicInteger()

    fun createForCronet(): CronetNetworkEventListener =
        CronetNetworkEventListener(nextCallId.incrementAndGet(), onCallComplete)
}
