package tv.twitch.android.broadcast.onboarding.category

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import tv.twitch.android.app.consumer.dagger.ActivityScope
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.shared.api.pub.GameSort
import tv.twitch.android.shared.api.pub.GamesApi
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras

@ActivityScope
class GameBroadcastCategoryRepository @Inject constructor(
    private val gamesApi: GamesApi,
    @Named(IntentExtras.StringGameId) private val preSelectedGameId: String?
) {

    /**
     * All writes go through insertSelectedCategoryModel; observeSelectedCategoryModel reads from
     * it.
     */
    private val selectedCategoryObserver = StateObserver<GameBroadcastCategoryModel>()

    /** Fetches the game for the given [GameModel] ID.
     *
     * @param id: ID of game for which the category is being requested.
     *
     * @returns: A [Single] emitting the requested [GameModel].
     */
    fun fetchGameById(id: String): Single<GameModel> {
        // Errors reach the caller unchanged; only maybePreselectCategory recovers from them.
        return gamesApi.getCategoryById(id)
    }

    /**
     * Retrieves a list of top Twitch games related to the Mobile app category.
     *
     * @param count The amount of games to request.
     * @param sortOption The desired sorting of the returned list.
     *
     * @return A RxJava [Single] including the list of [GameModel]s on success or an exception if something goes wrong.
     */
    fun getTopMobileGames(
        count: Int = 25,
        sortOption: GameSort = GameSort.VIEWER_COUNT
    ): Single<List<GameModel>> =
        gamesApi.getTopGames(
            count,
            null,
            listOf(CuratedTag("84719fd0-8b81-4c0f-900d-f78860b1194e")),
            sortOption
        )
        .map { it.games }

    /**
     * Method to store the currently selected category
     */
    fun insertSelectedCategoryModel(categoryModel: GameBroadcastCategoryModel) {
        selectedCategoryObserver.pushState(categoryModel)
    }

    /**
     * Observable for the currently selected category
     */
    fun observeSelectedCategoryModel(): Flowable<GameBroadcastCategoryModel> =
        selectedCategoryObserver.stateObserver()

    /**
     * Clears the current broadcast category by inserting an empty category model
     */
    fun clearSelectedCategory() = insertSelectedCategoryModel(GameBroadcastCategoryModel.empty)

    /**
     * This will fetch the game for the supplied id and convert the result to a [GameBroadcastCategoryModel] that is
     * stored as the selected category.
     */
    fun maybePreselectCategory(): Completable {
        // A null or blank id means nothing to preselect. The selection is still set to empty, so
        // any earlier selection is cleared.
        return if (preSelectedGameId.isNullOrBlank()) {
            // The insert runs on subscription, not when this method is called, and runs again on
            // each subscription.
            Completable.create {
                insertSelectedCategoryModel(GameBroadcastCategoryModel.empty)
                it.onComplete()
            }
        } else {
            // A failed fetch becomes a default GameModel, so the Completable completes instead of
            // failing and a category is still stored.
            fetchGameById(preSelectedGameId)
                .onErrorReturn { GameModel() } // In this case, we still want to return an empty category model
                .map { it.toGameBroadcastCategoryModel() }
                .doOnSuccess { insertSelectedCategoryModel(it) }
                .ignoreElement()
        }
    }

    /**
     * Fetched games carry no installed-package mapping, so gamePackageName is always null here.
     */
    private fun GameModel.toGameBroadcastCategoryModel() = GameBroadcastCategoryModel(
        id.toString(),
        name,
        boxArtUrl,
        null
    )

    companion object
}
