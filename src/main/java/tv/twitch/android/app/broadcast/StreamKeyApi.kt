/*
 * Declares the call that fetches a stream key as one response.
 */
package tv.twitch.android.app.broadcast

import io.reactivex.Single

interface StreamKeyApi {
    fun fetchStreamKey(
        isDebug: Boolean,
        debugBroadcastEligibilityState: DebugBroadcastEligibilityState
    ): Single<StreamKeyResponse>
}
