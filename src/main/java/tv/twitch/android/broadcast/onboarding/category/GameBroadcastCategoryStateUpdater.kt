package tv.twitch.android.broadcast.onboarding.category

import javax.inject.Inject

/**
 * Reduces category events into a new screen state. A searched or listed pick becomes the
 * selection; the last broadcast category is preselected only while nothing is selected.
 * Fetched games are mapped with the installed games' package names, so a game the user has
 * installed carries its package name.
 */
class GameBroadcastCategoryStateUpdater @Inject constructor(
    private val mapper: GameBroadcastCategoryMapper
) {
    fun updateCategoryState(
        state: GameBroadcastCategoryPresenter.State,
        event: GameBroadcastCategoryUpdateEvent
    ): GameBroadcastCategoryPresenter.State {
        val installedPackageNames = state.installedGames.mapNotNull { it.gamePackageName }
        return when (event) {
            is GameBroadcastCategoryUpdateEvent.SearchResultSelected -> {
                val category = mapper.categorySearchResultToCategoryModel(event.category, installedPackageNames)
                state.copy(categorySearchResult = category, selectedCategory = category)
            }
            is GameBroadcastCategoryUpdateEvent.LastBroadcastedGameFetched -> {
                val category = mapper.categorySearchResultToCategoryModel(event.game, installedPackageNames)
                state.copy(lastBroadcastedGame = category, selectedCategory = state.selectedCategory ?: category)
            }
            is GameBroadcastCategoryUpdateEvent.CategoryFromListSelected ->
                state.copy(selectedCategory = event.category)
            is GameBroadcastCategoryUpdateEvent.TopMobileGamesFetched ->
                state.copy(topMobileGames = event.games.map { mapper.categorySearchResultToCategoryModel(it, installedPackageNames) })
            is GameBroadcastCategoryUpdateEvent.InstalledGamesFetched ->
                state.copy(installedGames = event.games.mapNotNull { mapper.installedGameToCategoryModel(it) })
        }
    }
}
