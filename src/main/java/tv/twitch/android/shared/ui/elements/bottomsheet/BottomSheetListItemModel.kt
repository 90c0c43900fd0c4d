package tv.twitch.android.shared.ui.elements.bottomsheet

import androidx.annotation.IdRes

/**
 *  Model for list ItemViews
 *  @param itemIdRes: the view id for the ItemView
 *  @param itemLabel: the label for the ItemView
 *  @param isVisible: whether the ItemView should be visible to the user
 *  @param clickEvent: an object that is published when the ItemView is clicked
 * */
data class BottomSheetListItemModel<E>(
    @IdRes val itemIdRes: Int,
    val itemLabel: String,
    val isVisible: Boolean,
    val clickEvent: E
)
