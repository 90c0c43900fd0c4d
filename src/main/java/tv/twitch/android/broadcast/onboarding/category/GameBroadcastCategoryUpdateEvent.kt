/*
 * These events are fed to GameBroadcastCategoryStateUpdater, which folds each one into a new
 * category state. All but the list pick carry unmapped game models that the updater converts; a
 * list pick already carries a category model.
 */
package tv.twitch.android.broadcast.onboarding.category

import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.shared.broadcast.installedgames.InstalledGameModel

/**
 * Changes to the category screen's state: fetched sources and the user's picks.
 */
sealed class GameBroadcastCategoryUpdateEvent : StateUpdateEvent {
    data class SearchResultSelected(val category: GameModelBase) : GameBroadcastCategoryUpdateEvent()
    data class LastBroadcastedGameFetched(val game: GameModel) : GameBroadcastCategoryUpdateEvent()
    data class CategoryFromListSelected(val category: GameBroadcastCategoryModel) : GameBroadcastCategoryUpdateEvent()
    data class TopMobileGamesFetched(val games: List<GameModel>) : GameBroadcastCategoryUpdateEvent()
    data class InstalledGamesFetched(val games: List<InstalledGameModel>) : GameBroadcastCategoryUpdateEvent()
}
