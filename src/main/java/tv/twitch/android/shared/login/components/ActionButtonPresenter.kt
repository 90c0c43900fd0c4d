/*
 * Drives a menu item whose action view is a TextView, used as a button. setupActionButton must run
 * first: it stores the item and the text view, wires the click listener and starts in the disabled
 * state. setActionButtonEnabled then shows, hides or dims them according to the chosen
 * VisibilityMode, and hideActionButton forces the GONE mode.
 */
package tv.twitch.android.shared.login.components

import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import javax.inject.Inject
import tv.twitch.android.core.resources.R

class ActionButtonPresenter @Inject constructor() {

    companion object {
        const val DEFAULT_ACTION_VIEW_ALPHA = 0.5f
        const val FULL_ACTION_VIEW_ALPHA = 1.0f
    }

    // Determines how the action button shows up as it becomes enabled or disabled.
    enum class VisibilityMode {
        ALWAYS_ENABLED,
        VISIBLE_GONE, // MenuItem invisible when disabled.
        VISIBLE_W_ALPHA, // MenuItem always visible, but button disabled and dimmed to 50% when disabled.
        GONE // MenuItem always hidden.
    }

    private var actionContainer: MenuItem? = null
    private var actionTextView: TextView? = null
    private var visibilityMode: VisibilityMode = VisibilityMode.ALWAYS_ENABLED

    fun isActionEnabled() : Boolean {
        // Elvis binds tighter than &&, so this is false when either reference is unset, for
        // example before setup or when the action view is not a TextView. Only VISIBLE_W_ALPHA
        // changes the text view's enabled flag.
        return this.actionContainer?.isVisible() ?: false &&
                this.actionTextView?.isEnabled() ?: false
    }

    fun setupActionButton(menu: Menu,
                          @IdRes actionItemId: Int,
                          mode: VisibilityMode,
                          @StringRes textResId: Int,
                          listener: () -> Unit) {
        this.visibilityMode = mode

        // If the id is not in the menu, nothing is stored and the fields keep any values from an
        // earlier call.
        menu.findItem(actionItemId)?.run {
            this@ActionButtonPresenter.actionContainer = this
            actionView?.run {
                if (this is TextView) {
                    this@ActionButtonPresenter.actionTextView = this
                    this.text = context.getText(textResId)
                    this.setTextColor(ContextCompat.getColor(context, R.color.text_base))
                    this.setOnClickListener { listener() }
                    // Default actions to disabled
                    setActionButtonEnabled(false)
                }
            }
        }
    }

    fun setActionButtonEnabled(enabled: Boolean) {
        // The else branch only covers ALWAYS_ENABLED, which ignores the enabled argument.
        when (visibilityMode) {
            VisibilityMode.VISIBLE_GONE -> {
                actionContainer?.setVisible(enabled)
            }
            VisibilityMode.VISIBLE_W_ALPHA -> {
                actionContainer?.setVisible(true)
                actionTextView?.isEnabled = enabled
                actionTextView?.alpha =
                    if (enabled) FULL_ACTION_VIEW_ALPHA
                    else DEFAULT_ACTION_VIEW_ALPHA
            }
            VisibilityMode.GONE -> {
                actionContainer?.setVisible(false)
            }
            else -> {
                // Always enabled, so simply show the button.
                actionContainer?.setVisible(true)
            }
        }
    }

    fun hideActionButton() {
        // The mode change sticks: a later setActionButtonEnabled(true) keeps the item hidden until
        // setupActionButton sets a new mode.
        visibilityMode = VisibilityMode.GONE
        actionContainer?.setVisible(false)
    }
}
