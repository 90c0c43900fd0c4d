package tv.twitch.android.shared.recommendations

import android.view.View
import tv.twitch.android.core.adapters.ItemRemoved
import tv.twitch.android.models.recommendationfeedback.RecommendationInfo

/**
 * The list side of the not-interested flow, as every shelf screen applies it: a removal request
 * takes the item off the list (removeItem gives null when it cannot) and shows the undo snackbar
 * over contentView; an undo puts the item back, then onUndo tracks it and refreshes the list.
 * Other events are left to the caller.
 */
fun RecommendationFeedbackEvents.applyToList(
    feedbackPresenter: RecommendationFeedbackPresenter,
    contentView: View?,
    removeItem: (RecommendationInfo) -> ItemRemoved?,
    onUndo: (RecommendationFeedbackEvents.UndoRecommendationEvent) -> Unit
) {
    when (this) {
        is RecommendationFeedbackEvents.ImplementRemoveItemEvent -> {
            val itemRemoved = removeItem(recommendationInfo) ?: return
            contentView?.let {
                feedbackPresenter.showUndoSnackBarAndHidePersistentBanner(recommendationInfo, itemRemoved, info, it)
            }
        }
        is RecommendationFeedbackEvents.UndoRecommendationEvent -> {
            itemRemoved.addItemBackToSection()
            onUndo(this)
        }
        is RecommendationFeedbackEvents.RemoveItemFromCache -> Unit
    }
}
