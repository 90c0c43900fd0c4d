/*
 * Fetches a VOD manifest, serving a cached copy when the repository holds one for the VOD id and
 * otherwise requesting it through the fetcher and caching the result if it succeeded. Every
 * outcome is pushed into a behavior subject, including any failure, which becomes a network error.
 * Callers observe that subject as a Flowable or read its latest value. The subscription made by
 * each fetch is handed to autoDispose from the presenter base class.
 */
package tv.twitch.android.shared.manifest.fetcher

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.player.ManifestProperties
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestError
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.util.flow
import tv.twitch.android.util.safeSubscribe

class VodManifestProvider @Inject constructor(
    private val manifestFetcher: VodManifestFetcher,
    private val manifestRepository: ManifestRepository,
) : BasePresenter() {

    /**
     * Holds only the latest response, so a new subscriber first gets the most recent one;
     * lastFetchedManifestResponse returns null until a fetch has completed.
     */
    private val manifestObserver = BehaviorSubject.create<ManifestResponse>()
    fun observer(): Flowable<ManifestResponse> = manifestObserver.flow()
    fun lastFetchedManifestResponse() = manifestObserver.value

    fun fetchVodManifest(
        model: VodModel,
        manifestProperties: ManifestProperties,
        startTimeSeconds: Int?,
    ) {
        // Errors from either source become a NETWORK_ERROR response, so the subject always
        // receives a value and never gets onError, which would end it for every observer.
        autoDispose(
            getManifestObservable(model, manifestProperties, startTimeSeconds)
                .onErrorReturn { ManifestResponse.Error(ManifestError.NETWORK_ERROR) }
                .doOnSuccess { manifestObserver.onNext(it) }
                .safeSubscribe()
        )
    }

    /**
     * Only drops the cache entry; the subject keeps its last response until the next fetch
     * replaces it.
     */
    fun invalidateManifest(model: VodModel) {
        manifestRepository.removeManifest(model.id)
    }

    private fun getManifestObservable(
        vod: VodModel,
        properties: ManifestProperties,
        startTimeSeconds: Int?,
    ): Single<ManifestResponse> {
        // A cache hit skips the network entirely and is not written back to the cache.
        val cachedManifest: Single<ManifestResponse>? = fromRepository(vod.id)
        val networkManifest: Single<ManifestResponse> = cachedManifest
            ?: fromNetwork(vod.id, properties, startTimeSeconds)
        return networkManifest
    }

    private fun fromRepository(id: String): Single<ManifestResponse>? {
        return manifestRepository.getManifest(id)
            ?.let { manifest ->
                Single.just(ManifestResponse.Success(manifest))
            }
    }

    private fun fromNetwork(
        id: String,
        properties: ManifestProperties,
        startTimeSeconds: Int?,
    ): Single<ManifestResponse> {
        // The fetcher receives the id without its first character, for example "v42" becomes "42",
        // while the cache uses the full id; an empty id makes substring throw.
        return manifestFetcher
            .fetchManifest(id.substring(1), properties, startTimeSeconds)
            .doOnSuccess { maybeAddToManifestCache(id, it) }
    }

    /**
     * Only Success responses are cached, so after an Error response the next fetch goes to the
     * network again.
     */
    private fun maybeAddToManifestCache(id: String, response: ManifestResponse) {
        (response as? ManifestResponse.Success)?.model?.let { manifest ->
            manifestRepository.addManifest(id, manifest)
        }
    }

}
