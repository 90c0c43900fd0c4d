/*
 * Supplies the esports landing directory to the shared verticals code, pairing the EsportsApi
 * request with a fixed cache key so every landing load shares one cache entry.
 */
package tv.twitch.android.feature.esports.api.vertical

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.feature.esports.api.EsportsApi
import tv.twitch.android.shared.api.pub.VerticalDirectoryResponseModel
import tv.twitch.android.shared.verticals.IVerticalDirectoryProvider

class EsportsLandingVerticalProvider @Inject constructor(private val esportsApi: EsportsApi) : IVerticalDirectoryProvider {
    /**
     * Builds a new request through EsportsApi on every call.
     */
    override fun provideVerticalDirectorySingle(): Single<VerticalDirectoryResponseModel> {
        return esportsApi.getVerticalDirectory()
    }

    override fun getCacheKey(): String {
        return ESPORTS_LANDING_CACHE_KEY
    }

    companion object {
        private const val ESPORTS_LANDING_CACHE_KEY = "esports_landing_cache_key"
    }
}
