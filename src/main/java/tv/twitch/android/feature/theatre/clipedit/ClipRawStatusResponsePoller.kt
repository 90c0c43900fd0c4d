/*
 * Wraps the callback-based raw clip status request in a Flowable that issues the request on each
 * subscription. The first response with a non-empty spritesheet URL is cached on the poller and
 * emitted; a response with a 480p URL is emitted and completes the stream, and one without it,
 * like a failed request, ends it with an error. The stream is returned through
 * retryWithInterval(30, 1000L).
 */
package tv.twitch.android.feature.theatre.clipedit

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.models.clips.ClipQuality
import tv.twitch.android.models.clips.ClipRawStatusResponse
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.network.retryWithInterval
import tv.twitch.android.shared.api.pub.clips.IClipsApi

class ClipRawStatusResponsePoller @Inject constructor(
    private val api: IClipsApi
) {

    /**
     * Once set, later responses on this poller, across subscriptions, are no longer emitted for
     * their spritesheet alone.
     */
    internal var mClipRawStatusResponse: ClipRawStatusResponse? = null

    fun createFlowable(clipSlug: String?): Flowable<ClipRawStatusResponse> {
        val flowable = Flowable.create<ClipRawStatusResponse>({ emitter ->
            api.getRawClipStatus(clipSlug, object :
                GraphQlCallback<ClipRawStatusResponse> {
                override fun onRequestSucceeded(response: ClipRawStatusResponse) {
                    mClipRawStatusResponse?.let {} ?: run {
                        if (response.rawMediaSpritesheetUrl?.isNotEmpty() == true) {
                            mClipRawStatusResponse = response
                            emitter.onNext(response)
                        }
                    }

                    // A first response holding both a spritesheet and a 480p URL is emitted twice,
                    // once above and once here before completion.
                    response.getUrlForQuality(ClipQuality.Quality480p.toString())?.let {
                        emitter.onNext(response)
                        emitter.onComplete()
                    } ?: run {
                        // tryOnError leaves the error unsent when the subscriber has already
                        // cancelled.
                        emitter.tryOnError(Throwable("quality options not valid"))
                    }
                }

                override fun onRequestFailed() {
                    emitter.tryOnError(Throwable("failed network request"))
                }
            })
        }, BackpressureStrategy.BUFFER)
        return flowable.retryWithInterval(30, 1000L)
    }

}
