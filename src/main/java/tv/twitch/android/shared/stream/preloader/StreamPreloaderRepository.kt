/*
 * Holds the preloader's shared state in separate concurrent maps: per-key status subjects and the
 * subscriptions that feed them, for stream models and for manifests. As a singleton, every class
 * that injects it shares the same maps. The create methods register a new subject seeded with
 * NotStarted and replace any earlier subject for the key. The get methods return the registered
 * subject, or a throwaway one holding Empty. The clear methods remove subjects and dispose
 * subscriptions.
 */
package tv.twitch.android.shared.stream.preloader

import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.models.Playable
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse

@Singleton
class StreamPreloaderRepository @Inject constructor() {
    private val streamStatusSubjectMap = ConcurrentHashMap<String, StateObserver<StreamPreloadStatus<Playable>>>()
    /**
     * This is a var so clearAll can swap in a fresh map before disposing the old contents.
     */
    private var streamStatusDisposableMap = ConcurrentHashMap<String, Disposable>()
    private val manifestStatusSubjectMap =
        ConcurrentHashMap<String, StateObserver<StreamPreloadStatus<ManifestResponse>>>()
    private var manifestStatusDisposableMap = ConcurrentHashMap<String, Disposable>()

    internal fun createStreamStatusSubject(id: String): StateObserver<StreamPreloadStatus<Playable>> {
        val observer = StateObserver<StreamPreloadStatus<Playable>>()
        observer.pushState(StreamPreloadStatus.NotStarted)
        streamStatusSubjectMap[id] = observer
        return observer
    }

    internal fun createManifestStatusSubject(id: String): StateObserver<StreamPreloadStatus<ManifestResponse>> {
        val observer = StateObserver<StreamPreloadStatus<ManifestResponse>>()
        observer.pushState(StreamPreloadStatus.NotStarted)
        manifestStatusSubjectMap[id] = observer
        return observer
    }

    internal fun getStreamStatusSubject(id: String?): StateObserver<StreamPreloadStatus<Playable>> {
        // A null or unknown id gets a new, unregistered subject on each call, so nothing ever
        // pushes to it after Empty.
        if (id == null) return createEmptyStatusSubject()
        return streamStatusSubjectMap[id] ?: createEmptyStatusSubject()
    }

    internal fun getManifestStatusSubject(id: String?): StateObserver<StreamPreloadStatus<ManifestResponse>> {
        if (id == null) return createEmptyStatusSubject()
        return manifestStatusSubjectMap[id] ?: createEmptyStatusSubject()
    }

    internal fun clearStreamStatus(id: String?) {
        if (id == null) return
        streamStatusSubjectMap.remove(id)
        streamStatusDisposableMap.remove(id)?.dispose()
    }

    internal fun clearManifestStatus(id: String?) {
        if (id == null) return
        manifestStatusSubjectMap.remove(id)
        manifestStatusDisposableMap.remove(id)?.dispose()
    }

    internal fun addStreamStatusDisposable(id: String, disposable: Disposable) {
        // put returns the replaced entry, which is disposed unless it is the same instance;
        // disposing it would cancel the subscription just stored.
        streamStatusDisposableMap.put(id, disposable)?.takeIf { it !== disposable }?.dispose()
    }

    internal fun addManifestStatusDisposable(id: String, disposable: Disposable) {
        manifestStatusDisposableMap.put(id, disposable)?.takeIf { it !== disposable }?.dispose()
    }

    internal fun clearAll() {
        streamStatusSubjectMap.clear()
        manifestStatusSubjectMap.clear()
        // Because the maps are swapped first, disposables added after the swap land in the new map
        // and are not disposed by this call.
        val streamDisposables = streamStatusDisposableMap
        val manifestDisposables = manifestStatusDisposableMap
        streamStatusDisposableMap = ConcurrentHashMap()
        manifestStatusDisposableMap = ConcurrentHashMap()
        streamDisposables.values.forEach { it.dispose() }
        manifestDisposables.values.forEach { it.dispose() }
    }

    private fun <T : Any> createEmptyStatusSubject(): StateObserver<StreamPreloadStatus<T>> {
        val observer = StateObserver<StreamPreloadStatus<T>>()
        observer.pushState(StreamPreloadStatus.Empty)
        return observer
    }
}
