/*
 * Sets the row's title and optional description once, at construction, and mirrors a boolean state
 * onto a CompoundButton. User changes come back as ToggleSwitched events carrying the new checked
 * value, whether the switch itself or anywhere else on the row was tapped.
 */
package tv.twitch.android.shared.ui.menus.togglemenu

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.ui.menus.R

/**
 * A settings row with a title, a description and a switch (the view with [toggleViewId]). Only
 * the user's changes of the switch are sent as events, not the ones made by [render].
 */
class ToggleRowViewDelegate(
    view: View,
    @StringRes titleRes: Int,
    @StringRes itemDescriptionRes: Int? = null,
    @IdRes toggleViewId: Int = R.id.toggle
) : RxViewDelegate<ToggleRowViewDelegate.ToggleState, ToggleRowViewDelegate.ToggleSwitched>(view.context, view) {

    data class ToggleState(val isToggled: Boolean) : ViewDelegateState

    data class ToggleSwitched(val isToggled: Boolean) : ViewDelegateEvent

    /**
     * Title and description may be missing from the layout, in which case their text is skipped.
     * The toggle is typed non-null, so construction fails if the view has no toggleViewId.
     */
    private val title: TextView? = view.findViewById(R.id.title)
    private val description: TextView? = view.findViewById(R.id.description)
    private val toggle: CompoundButton = view.findViewById(toggleViewId)

    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        pushEvent(ToggleSwitched(isChecked))
    }

    /**
     * Same as the primary constructor, but with the description and toggle ids passed as required
     * plain ints.
     */
    constructor(
        view: View,
        @StringRes titleRes: Int,
        @StringRes itemDescriptionRes: Int,
        @IdRes toggleId: Int
    ) : this(view, titleRes, itemDescriptionRes as Int?, toggleViewId = toggleId)

    init {
        title?.setText(titleRes)
        description?.let {
            // A null description resource hides the description view instead of leaving it
            // showing.
            if (itemDescriptionRes != null) {
                it.setText(itemDescriptionRes)
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        toggle.setOnCheckedChangeListener(onCheckedChangeListener)
        // The whole row flips the switch.
        view.setOnClickListener { toggle.toggle() }
    }

    override fun render(state: ToggleState) {
        // The listener must be re-attached after setting isChecked. Otherwise later user changes
        // would no longer be sent.
        toggle.setOnCheckedChangeListener(null)
        toggle.isChecked = state.isToggled
        toggle.setOnCheckedChangeListener(onCheckedChangeListener)
    }
}
