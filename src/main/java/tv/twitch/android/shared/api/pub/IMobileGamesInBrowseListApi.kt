package tv.twitch.android.shared.api.pub

import io.reactivex.Single
import java.util.UUID
import tv.twitch.android.models.tags.CuratedTag

interface IMobileGamesInBrowseListApi {
    /**
     * includeFallback and mobileNumGames have no defaults and follow defaulted parameters, so
     * skipping the defaults requires named arguments.
     */
    fun getTopMobileGamesInBrowseGames(
        numGames: Int,
        languageFilter: String,
        tags: List<CuratedTag> = listOf(),
        gameSort: GameSort? = null,
        trackingId: String = UUID.randomUUID().toString(),
        includeFallback: Boolean,
        mobileNumGames: Int,
    ): Single<TopGamesWithTopMobileGamesResponse>
}
