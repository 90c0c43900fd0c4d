/*
 * Shows one text-input alert for debug configurations and reports the typed text, or null on
 * Cancel, through the callback.
 */
package tv.twitch.android.feature.viewer.main.debug

import android.app.Activity
import android.widget.EditText

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import tv.twitch.android.core.buildconfig.BuildConfigUtil

object DebugInputDialog {

    fun show(activity: Activity, @StringRes titleRes: Int, callback: (String?) -> Unit) {
        // Outside a debug config nothing is shown and the callback is never invoked, so callers
        // waiting on it stop here.
        if (!BuildConfigUtil.isDebugConfigEnabled()) {
            return
        }
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(titleRes)

        // Set up the input
        val input = EditText(activity)
        builder.setView(input)

        // Set up the buttons
        builder.setPositiveButton("OK") { _, _ -> 
            callback.invoke(input.text.toString())
        }
        // Cancel passes null, which lets callers tell it apart from OK on an empty field; that
        // case yields "".
        builder.setNegativeButton("Cancel") { dialog, _ -> 
            dialog.cancel()
            callback.invoke(null)
        }

        // Dismissing the dialog without pressing a button invokes neither button handler, so the
        // callback does not run.
        builder.show()
    }
}
