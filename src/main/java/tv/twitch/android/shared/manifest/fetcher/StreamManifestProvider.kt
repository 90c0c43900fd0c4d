/*
 * Serves stream manifests for a channel from the in-memory repository when an unexpired copy is
 * cached. Otherwise it fetches one through the stream fetcher and caches successful results.
 * Entries are keyed by channel name, player type and the source-quality flag, so one channel
 * requested with different values of these gets separate entries. invalidateManifest builds the
 * same key to drop an entry.
 */
package tv.twitch.android.shared.manifest.fetcher

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.models.player.ManifestProperties
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.shared.analytics.theatre.FmpTracker
import tv.twitch.android.shared.manifest.fetcher.model.ManifestPropertiesFactory
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse

class StreamManifestProvider @Inject constructor(
    private val fmpTracker: FmpTracker,
    private val manifestFetcher: StreamManifestFetcher,
    private val manifestRepository: ManifestRepository,
    private val manifestPropertiesFactory: ManifestPropertiesFactory,
) {
    fun observeManifest(
        channelName: String,
        manifestProperties: ManifestProperties = manifestPropertiesFactory.constructDefaultManifestProperties(),
        errorDelay: Int? = null
    ): Single<ManifestResponse> {
        // Other fields of manifestProperties are not part of the key, so requests that differ only
        // in them share one cached entry.
        val manifestKey = buildManifestKey(channelName, manifestProperties.videoRequestPlayerType, manifestProperties.includeSourceQuality)

        // fromRepository returns null on a miss or an expired entry, which sends the request to
        // the network.
        return fromRepository(manifestKey) ?: fromNetwork(manifestKey, channelName, manifestProperties, errorDelay)
    }

    fun invalidateManifest(channelName: String, videoRequestPlayerType: VideoRequestPlayerType, includeSourceQuality: Boolean) {
        val manifestKey = buildManifestKey(channelName, videoRequestPlayerType, includeSourceQuality)
        manifestRepository.removeManifest(manifestKey)
    }

    private fun fromRepository(manifestKey: String): Single<ManifestResponse>? {
        return manifestRepository.getManifest(manifestKey)?.let {
            // This runs when observeManifest is called, not when the returned Single is
            // subscribed, so a hit is counted even if nobody subscribes.
            fmpTracker.trackManifestCacheHit()
            Single.just(ManifestResponse.Success(it))
        }
    }

    private fun fromNetwork(
        manifestKey: String,
        channelName: String,
        manifestProperties: ManifestProperties,
        errorDelay: Int?
    ): Single<ManifestResponse> {
        return manifestFetcher.fetchManifest(channelName, manifestProperties, errorDelay)
            .doOnSuccess {
                // Caching happens per successful emission, so each subscription to the returned
                // Single triggers its own fetch and cache write.
                maybeAddToManifestCache(manifestKey, it)
            }
    }

    private fun maybeAddToManifestCache(manifestKey: String, response: ManifestResponse) {
        (response as? ManifestResponse.Success)?.let {
            // Error responses are never stored, so the next call for the same key goes to the
            // network again.
            manifestRepository.addManifest(manifestKey, it.model)
        }
    }

    private fun buildManifestKey(channelName: String, videoRequestPlayerType: VideoRequestPlayerType, includeSourceQuality: Boolean): String {
        // Parts are joined with no separator, e.g. channel "abc", a player type printing as "X"
        // and true give "abcXtrue".
        return channelName + videoRequestPlayerType.toString() + includeSourceQuality.toString()
    }
}
