/*
 * Caches access tokens by id in an LRU cache of 250 entries and hands them out as a Maybe. A token
 * that reports itself expired on read is removed and yields an empty Maybe.
 */
package tv.twitch.android.shared.manifest.fetcher.pub

import android.util.LruCache
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.models.AccessTokenResponse

@Singleton
class PlaybackAccessTokenRepository @Inject constructor() {

    private val cache = LruCache<String, AccessTokenResponse>(250)

    fun add(id: String, accessToken: AccessTokenResponse) {
        cache.put(id, accessToken)
    }

    /**
     * The cache is read when this method is called, not on subscription, so the Maybe carries the
     * token held at that moment.
     */
    fun observeById(id: String): Maybe<AccessTokenResponse> =
        cache.get(id)?.let { response ->
            if (response.isExpired()) {
                Maybe.empty<AccessTokenResponse>().also { remove(id) }
            } else {
                Maybe.just(response)
            }
        } ?: Maybe.empty()

    private fun remove(id: String) {
        cache.remove(id)
    }

    companion object
}
