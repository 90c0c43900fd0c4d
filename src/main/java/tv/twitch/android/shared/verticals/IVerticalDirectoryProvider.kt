package tv.twitch.android.shared.verticals

import io.reactivex.Single
import tv.twitch.android.shared.api.pub.VerticalDirectoryResponseModel

/**
 * Where a vertical directory screen (browse vertical, esports landing or category) loads its
 * sections from, and the key its response is cached under.
 */
interface IVerticalDirectoryProvider {
    fun provideVerticalDirectorySingle(): Single<VerticalDirectoryResponseModel>

    fun getCacheKey(): String
}
