package tv.twitch.android.shared.ui.menus.togglemenu

/**
 * Value handed to the event transform of [ToggleRowRecyclerItem] when its toggle is clicked
 */
data class ToggleRowValueToggled<out T : Any>(
    val model: T,
    val isEnabled: Boolean
)
