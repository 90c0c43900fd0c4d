/*
 * Starts preloading a playable's active-stream model and its playback manifest, and exposes each
 * load's progress as a state stream per key. loadStream starts both requests. Each request
 * registers a fresh status subject and its subscription in the shared StreamPreloaderRepository.
 * The subject then holds NotStarted, moves to Loading on subscribe and to the result on success.
 * Observers look up the subject by the same key, so they must subscribe after loadStream to see
 * updates; before that they get a standalone subject holding only Empty.
 */
package tv.twitch.android.shared.stream.preloader

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.models.ActiveStreamResponse
import tv.twitch.android.models.PartialStreamModel
import tv.twitch.android.models.Playable
import tv.twitch.android.models.channelName
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.manifest.fetcher.StreamManifestProvider
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.util.Optional
import tv.twitch.android.util.safeSubscribe

class StreamPreloader @Inject constructor(
    private val activeStreamProvider: ActiveStreamProvider,
    private val manifestProvider: StreamManifestProvider,
    private val repository: StreamPreloaderRepository,
) {
    fun loadStream(playable: Playable) {
        loadStreamModel(playable)
        loadManifest(playable)
    }

    /**
     * Returns the stream of whichever subject is registered at call time. A later loadStream for
     * the same playable registers a new subject, so earlier subscribers stop receiving updates and
     * must observe again.
     */
    fun observeStreamUpdate(playable: Playable): Flowable<StreamPreloadStatus<Playable>> {
        return repository.getStreamStatusSubject(playable.getStreamPreloadId()).stateObserver()
    }

    fun observeManifestUpdate(playable: Playable): Flowable<StreamPreloadStatus<ManifestResponse>> {
        return repository.getManifestStatusSubject(playable.channelName).stateObserver()
    }

    fun clearStatus(playable: Playable) {
        repository.clearStreamStatus(playable.getStreamPreloadId())
        repository.clearManifestStatus(playable.channelName)
    }

    fun clearManifestStatus(playable: Playable) {
        repository.clearManifestStatus(playable.channelName)
    }

    fun clearAll() {
        repository.clearAll()
    }

    private fun loadStreamModel(playable: Playable) {
        // A playable with no preload id, such as any type other than the three handled below, is
        // not loaded, and its observers only ever see Empty.
        val streamPreloadId = playable.getStreamPreloadId() ?: return
        val observer = repository.createStreamStatusSubject(streamPreloadId)
        val disposable = activeStreamProvider.observeActiveStream(playable)
            .doOnSubscribe { updateStatus(observer, StreamPreloadStatus.Loading()) }
            .doOnSuccess { updateStatus(observer, it.toStreamPreloadStatus()) }
            .safeSubscribe()
        // Storing the disposable disposes any earlier request still running for the same id, so
        // repeated loads keep only the newest one.
        repository.addStreamStatusDisposable(streamPreloadId, disposable)
    }

    private fun loadManifest(playable: Playable) {
        // The manifest is keyed by channel name, not by the preload id, so for a hosted stream the
        // two statuses can sit under different keys.
        val channelName = playable.channelName ?: return
        val observer = repository.createManifestStatusSubject(channelName)
        val disposable = manifestProvider.observeManifest(channelName)
            .doOnSubscribe { updateStatus(observer, StreamPreloadStatus.Loading(channelName)) }
            .doOnSuccess { updateStatus(observer, StreamPreloadStatus.Loaded(it)) }
            .safeSubscribe()
        repository.addManifestStatusDisposable(channelName, disposable)
    }

    private fun Optional<out ActiveStreamResponse>.toStreamPreloadStatus(): StreamPreloadStatus<Playable> {
        val activeStreamModelBase = when (val activeStreamResponse = get()) {
            // An empty optional means no active stream was found, and it becomes Empty rather than
            // Loaded.
            null -> return StreamPreloadStatus.Empty
            is ActiveStreamResponse.ActiveStream -> activeStreamResponse.streamModel
            is ActiveStreamResponse.ActiveHostedStream -> activeStreamResponse.hostedStreamModel
        }

        return StreamPreloadStatus.Loaded(activeStreamModelBase)
    }

    private fun Playable.getStreamPreloadId(): String? {
        return when (this) {
            is PartialStreamModel -> channelName ?: channelId.toString()
            is StreamModel -> channelName
            is HostedStreamModel -> hostedStream?.channelName
            else -> null
        }
    }

    private fun <T : Any> updateStatus(observer: StateObserver<StreamPreloadStatus<T>>, status: StreamPreloadStatus<T>) {
        observer.pushState(status)
    }
}
