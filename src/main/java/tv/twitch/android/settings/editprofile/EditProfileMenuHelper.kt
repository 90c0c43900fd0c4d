/*
 * Manages the toolbar save action and progress indicator for edit-profile screens.
 * createOptionsMenu wires up the save TextView and the progress layout. prepareOptionsMenu shows
 * one or the other by saving state, and setIsSaving invalidates the menu so that this swap runs
 * again. Save clicks go to saveClickedListener.
 */
package tv.twitch.android.settings.editprofile

import android.view.Menu
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.shared.ui.elements.R

/**
 * The EditProfileMenuHelper is responsible for loading the save view from the menu, loading the progress view from the
 * menu, attaching the listeners to them.
 */

class EditProfileMenuHelper @Inject constructor(private val activity: FragmentActivity) {

    interface SaveClickedListener {
        fun saveClicked()
    }

    /**
     * Null until createOptionsMenu finds a TextView action view, and every use of it is null-safe.
     */
    private var saveView: TextView? = null

    /**
     * This may be set before the menu exists. The value is kept and applied when the view is
     * attached or the menu is prepared.
     */
    var isSaveEnabled = false
        set(value) {
            saveView?.run {
                isEnabled = value
            }
            field = value
        }

    private var isSaving = false

    var saveClickedListener: SaveClickedListener? = null

    fun createOptionsMenu(menu: Menu) {
        val saveView = menu.findItem(R.id.toolbar_action_item)?.actionView as? TextView
        if (saveView != null) {
            attachSaveActionView(saveView)
        }

        menu.findItem(R.id.toolbar_progress_bar)?.run {
            setActionView(R.layout.settings_progress_bar)
        }
    }

    fun prepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.toolbar_action_item)?.run {
            // Exactly one of the save item and the progress bar is visible. For example, after
            // setIsSaving(true) the save item hides and the spinner shows.
            isVisible = !isSaving
        }
        menu.findItem(R.id.toolbar_progress_bar)?.run {
            isVisible = isSaving
        }
        saveView?.apply {
            isEnabled = isSaveEnabled
        }
    }

    private fun attachSaveActionView(saveView: TextView) {
        saveView.setText(tv.twitch.android.core.strings.R.string.save)
        saveView.setOnClickListener {
            saveClickedListener?.saveClicked()
        }
        saveView.isEnabled = isSaveEnabled
        this.saveView = saveView
    }

    fun setIsSaving(isSaving: Boolean) {
        this.isSaving = isSaving
        // Invalidation makes the activity rebuild the menu, which runs createOptionsMenu and
        // prepareOptionsMenu again with the new isSaving.
        activity.invalidateOptionsMenu()
    }
}
