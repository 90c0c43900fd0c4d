/*
 * Reports whether the current Twitch user has an Amazon account connected, keeping one cached
 * status per user id under a five-minute refresh policy. Logged-out users get NotConnected with no
 * network call. For logged-in users, fetchAmazonConnectionStatus returns the cached status unless
 * the user's entry is missing or shouldRefresh asks for a refresh. In that case
 * singleForAmazonConnectionStatus queries the API and stores the result as a one-element list. API
 * errors become Unknown, which is then cached like any other status.
 */
package tv.twitch.android.shared.subscriptions.amazon

import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.subscriptions.pub.AmazonAccountConnectionApi
import tv.twitch.android.shared.subscriptions.pub.models.AmazonConnectionStatus

@Singleton
class AmazonAccountConnectionFetcher @Inject constructor(
    private val amazonAccountConnectionApi: AmazonAccountConnectionApi,
    private val twitchAccountManager: TwitchAccountManager
) : BaseFetcher<String, AmazonConnectionStatus>(RefreshPolicy(TimeUnit.MINUTES.toMillis(5))) {

    /**
     * Entries are keyed by the user id as a string, so each account reads and clears only its own
     * entry.
     */
    private fun getCacheKeyForCurrentUser(): String {
        return twitchAccountManager.getUserId().toString()
    }

    init {
        if (!twitchAccountManager.isLoggedIn()) {
            // When logged out, the cached value defaults to NotConnected
            addCachedContent(getCacheKeyForCurrentUser(), listOf(AmazonConnectionStatus.NotConnected))
        }
    }

    fun fetchAmazonConnectionStatus(): Single<AmazonConnectionStatus> {
        if (!twitchAccountManager.isLoggedIn()) {
            return Single.just(AmazonConnectionStatus.NotConnected)
        }

        return if (isCacheEmpty() || shouldRefresh()) {
            // The fetched status replaces whatever was cached for this user; if the fetch ends
            // without a value, the caller gets Unknown instead.
            fetchAndCache(
                getCacheKeyForCurrentUser(),
                singleForAmazonConnectionStatus(),
                { amazonConnectionStatus ->
                    clearCachedContent(getCacheKeyForCurrentUser())
                    listOf(amazonConnectionStatus)
                },
                true
            ).toSingle(AmazonConnectionStatus.Unknown)
        } else {
            Single.just(getCachedValue())
        }
    }

    /**
     * An empty cached list also gives Unknown, since firstOrNull returns null for it.
     */
    fun getCachedValue(): AmazonConnectionStatus {
        // Falls back to Unknown when nothing is cached for the current user.
        return getCachedContent(getCacheKeyForCurrentUser())?.firstOrNull() ?: AmazonConnectionStatus.Unknown
    }

    private fun isCacheEmpty(): Boolean {
        // Only a missing entry counts as empty; a stored list, even one holding Unknown, counts as
        // cached.
        return getCachedContent(getCacheKeyForCurrentUser()) == null
    }

    fun clearCache() {
        clearCachedContent(getCacheKeyForCurrentUser())
    }

    /**
     * Callers can use this to skip the cache and refresh checks; the result still overwrites this
     * user's cached status.
     */
    fun singleForAmazonConnectionStatus(): Single<AmazonConnectionStatus> {
        return amazonAccountConnectionApi.fetchAmazonAccountConnection().onErrorReturn {
            AmazonConnectionStatus.Unknown
        }.doOnSuccess { amazonConnectionStatus ->
            clearCachedContent(getCacheKeyForCurrentUser())
            addCachedContent(getCacheKeyForCurrentUser(), listOf(amazonConnectionStatus))
        }
    }

    companion object
}
