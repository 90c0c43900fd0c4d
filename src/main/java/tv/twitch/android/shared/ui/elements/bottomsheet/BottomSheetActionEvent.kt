package tv.twitch.android.shared.ui.elements.bottomsheet

/**
 * A tap on a bottom sheet list row, carrying the row's click event.
 */
data class BottomSheetActionEvent<E>(val event: E)
