package tv.twitch.android.shared.api.pub

import io.reactivex.Single
import java.util.UUID
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.tags.CuratedTag

interface GamesApi {
    fun getCategoryById(categoryId: String): Single<GameModel>
    fun getGame(name: String): Single<GameModel>
    /**
     * trackingId defaults to a new random UUID on every call, so calls that omit it never share an
     * id.
     */
    fun getTopGames(
        numGames: Int,
        languageFilter: String,
        tags: List<CuratedTag> = listOf(),
        gameSort: GameSort? = null,
        trackingId: String = UUID.randomUUID().toString(),
    ): Single<TopGamesQueryResponse>
}
