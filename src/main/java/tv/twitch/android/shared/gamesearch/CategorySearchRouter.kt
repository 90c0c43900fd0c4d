package tv.twitch.android.shared.gamesearch

import tv.twitch.android.models.base.GameModelBase

/**
 * Opens the category search; the chosen category comes back through the callback.
 */
interface CategorySearchRouter {
    fun showCategorySearch(onCategorySelected: (GameModelBase) -> Unit)
}
