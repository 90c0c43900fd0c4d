package tv.twitch.android.broadcast.onboarding.category

/**
 * One row of the category list: the category and whether it is the current selection.
 */
data class GameBroadcastCategoryViewModel(
    val categoryModel: GameBroadcastCategoryModel,
    val isSelected: Boolean
)
