/*
 * Wraps two callback-based broadcast API calls as RxJava Completables: fetching the ingest server
 * list to select a server, and starting a broadcast. Each fails with BroadcastErrorThrowable when
 * either the immediate return code or the later callback reports failure.
 */
package tv.twitch.android.sdk.broadcast

import io.reactivex.Completable
import tv.twitch.ErrorCode
import tv.twitch.broadcast.BroadcastAPI

internal class BroadcastControllerHelper(
    private val api: BroadcastAPI
) {
    /**
     * isSynchronous is true when the immediate return code failed, and false when the asynchronous
     * callback reported the failure.
     */
    data class BroadcastErrorThrowable(val isSynchronous: Boolean, val ec: ErrorCode?) : Throwable()

    fun setIngestServer(): Completable = Completable.create { c ->
        val rc = api.fetchIngestServerList { ec, servers ->
            if (servers == null || servers.isEmpty() || ec == null || ec.failed()) {
                c.tryOnError(BroadcastErrorThrowable(false, ec))
            } else {
                val ingestServer = servers[0]
                if (ingestServer == null) {
                    c.tryOnError(BroadcastErrorThrowable(false, ec))
                } else {
                    // Selects the first listed server, rewritten to use the rtmps URL scheme.
                    api.setSelectedIngestServer(ingestServer.toRtmps())
                    c.onComplete()
                }
            }
        }
        /**
         * tryOnError keeps a failing return code from raising a second error if the callback has
         * already ended the Completable.
         */
        if (rc == null || rc.failed()) {
            c.tryOnError(BroadcastErrorThrowable(true, rc))
        }
    }

    fun startBroadcast(): Completable = Completable.create { c ->
        val rc: ErrorCode = api.startBroadcast { ec ->
            if (ec.failed()) {
                c.tryOnError(BroadcastErrorThrowable(false, ec))
            } else {
                c.onComplete()
            }
        }
        if (rc.failed()) {
            c.tryOnError(BroadcastErrorThrowable(true, rc))
        }
    }
}
