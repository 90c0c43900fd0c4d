/*
 * Wraps an inflated switch layout whose clicks flip the polls confirmation-dialog preference.
 * Callers build it through create, which inflates and attaches the view. They then call
 * setSwitchButtonClickListener with the preferences file to wire up the toggle.
 */
package tv.twitch.android.shared.chat.polls.voting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.preferences.PollsPreferencesFile

class PollDialogPreferenceDelegate(context: Context, view: View) : BaseViewDelegate(context, view) {

    private val switchButton: SwitchCompat = findView(R.id.dialog_toggle_button)

    fun setSwitchButtonClickListener(pollsPreferencesFile: PollsPreferencesFile) {
        // Each click inverts the stored flag rather than reading the switch's checked state.
        switchButton.setOnClickListener {
            pollsPreferencesFile.showConfirmationDialog = !pollsPreferencesFile.showConfirmationDialog
        }
    }

    companion object {

        fun create(context: Context, container: ViewGroup): PollDialogPreferenceDelegate {
            // Inflating with attachToRoot false returns the layout root itself, which the delegate
            // wraps before it is added to the container.
            val view = LayoutInflater.from(context).inflate(R.layout.poll_switch_button_view, container, false)
            val delegate = PollDialogPreferenceDelegate(context, view)
            container.addView(delegate.contentView)
            return delegate
        }
    }
}
