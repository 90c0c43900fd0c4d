/*
 * Fetches the stream key from the API and publishes each outcome into a shared state holder that
 * observers read as a stream. Callers trigger a refresh with updateStreamKey, and anyone
 * subscribed through observeStreamKeyResponse sees the pushed result.
 */
package tv.twitch.android.shared.broadcast.streamkey

import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.app.broadcast.StreamKeyApi
import tv.twitch.android.app.broadcast.StreamKeyProvider
import tv.twitch.android.app.broadcast.StreamKeyResponse
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.shared.broadcast.debug.BroadcastingDebugSharedPreferences

@Singleton
class StreamKeyProviderImpl @Inject constructor(private val streamKeyApi: StreamKeyApi,
                                                private val streamKeyRepository: StateObserver<StreamKeyResponse>,
                                                private val creatorDebugPreferences: BroadcastingDebugSharedPreferences,
                                                private val buildConfigUtil: BuildConfigUtil
) : StreamKeyProvider {
    override fun updateStreamKey(): Completable {
        // A failed fetch still reaches subscribers as the default eligibility error, and the error
        // also continues to the caller of the Completable. A successful response is pushed and
        // then dropped, so callers only learn that the fetch completed.
        return streamKeyApi
            .fetchStreamKey(buildConfigUtil.isDebugConfigEnabled, creatorDebugPreferences.debugBroadcastEligibilityState)
            .doOnSuccess { streamKeyRepository.pushState(it) }
            .doOnError { streamKeyRepository.pushState(StreamKeyResponse.defaultEligibilityError()) }
            .flatMapCompletable { Completable.complete() }
    }

    override fun observeStreamKeyResponse(): Flowable<StreamKeyResponse> {
        return streamKeyRepository.stateObserver()
    }
}
