package tv.twitch.android.shared.ui.menus.togglemenu

import android.graphics.drawable.Drawable

/**
 *
 * @param primaryText -- Text displayed at the top
 * @param secondaryText -- Text displayed below the primary (Optional)
 * @param auxiliaryText -- Text displayed at the bottom (Optional)
 * @param dataModel -- The model return to the eventDispatcher when:
 * - [ToggleRowViewHolder.toggle] is clicked
 * @param toggleState -- Current state of the toggle
 * @param isEnabled -- Can be toggled if true
 * @param icon -- Icon (Optional)
 * @param eventName -- String name to attach to this toggle (Optional)
 */
data class ToggleRowModel<out T : Any>(
    val primaryText: String?,
    val dataModel: T,
    val secondaryText: String? = null,
    val auxiliaryText: String? = null,
    val toggleState: Boolean,
    val isEnabled: Boolean = true,
    val icon: Drawable? = null,
    private val eventName: String? = null,
    val includeBackground: Boolean = true,
    val pillText: String? = null,
    val pillColor: Int? = null,
    val pillTextColor: Int? = null,
    val titleClickListener: (() -> Unit)? = null
)
