package tv.twitch.android.core.fetchers

import java.util.UUID
import javax.inject.Inject

/**
 * Holds a request id that can be replaced with a newly generated one.
 */
class RequestIdHolder @Inject constructor() {
    /**
     * Starts with a random id, so requestId is usable before generateRequestId is called.
     */
    var requestId: String = UUID.randomUUID().toString()
        private set

    fun generateRequestId(): String {
        requestId = UUID.randomUUID().toString()
        return requestId
    }
}
