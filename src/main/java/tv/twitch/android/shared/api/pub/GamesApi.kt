package tv.twitch.android.shared.api.pub

import io.reactivex.Single
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.tags.CuratedTag

interface GamesApi {
    fun getCategoryById(categoryId: String): Single<GameModel>
    fun getGame(name: String): Single<GameModel>
    /**
     * A null cursor asks for the first page; tags, sort and language are optional filters.
     */
    fun getTopGames(
        limit: Int,
        cursor: String?,
        curatedTags: List<CuratedTag> = listOf(),
        sort: GameSort? = null,
        language: String? = null,
    ): Single<TopGamesQueryResponse>
}
