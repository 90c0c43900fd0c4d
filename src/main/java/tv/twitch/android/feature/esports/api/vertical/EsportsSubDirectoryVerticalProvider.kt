/*
 * Supplies one esports category's sub-directory to the shared verticals code, using the category
 * id injected under the intent-extra name both for the request and as the cache key.
 */
package tv.twitch.android.feature.esports.api.vertical

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.feature.esports.api.EsportsApi
import tv.twitch.android.shared.api.pub.VerticalDirectoryResponseModel
import tv.twitch.android.shared.verticals.IVerticalDirectoryProvider

class EsportsSubDirectoryVerticalProvider @Inject constructor(
    @Named(IntentExtras.StringCategoryId) private val categoryId: String,
    private val esportsApi: EsportsApi
) : IVerticalDirectoryProvider {
    override fun provideVerticalDirectorySingle(): Single<VerticalDirectoryResponseModel> {
        return esportsApi.getVerticalSubDirectory(categoryId)
    }

    /**
     * Keying by category id keeps each category's cached directory apart from the others.
     */
    override fun getCacheKey(): String {
        return categoryId
    }
}
