package tv.twitch.android.shared.api.pub

import io.reactivex.Single
import tv.twitch.android.models.tags.CuratedTag

interface IMobileGamesInBrowseListApi {
    /**
     * includeTopMobileGames and topMobileGamesLimit have no defaults and follow defaulted parameters, so
     * skipping the defaults requires named arguments.
     */
    fun getTopMobileGamesInBrowseGames(
        limit: Int,
        cursor: String?,
        tags: List<CuratedTag> = listOf(),
        sortMethod: GameSort? = null,
        gameName: String? = null,
        includeTopMobileGames: Boolean,
        topMobileGamesLimit: Int,
    ): Single<TopGamesWithTopMobileGamesResponse>
}
