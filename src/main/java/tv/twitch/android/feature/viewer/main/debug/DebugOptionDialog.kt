/*
 * Shows a titled list of debug options in an AlertDialog, where tapping an entry runs the callback
 * paired with its label. Every overload turns string resources into text and ends in the
 * String-titled show, which does nothing unless the debug build config is enabled.
 */
package tv.twitch.android.feature.viewer.main.debug

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import tv.twitch.android.core.buildconfig.BuildConfigUtil

object DebugOptionDialog {
    fun show(activity: Activity, titleRes: Int, vararg optionToCallbacks: Pair<String, () -> Unit>) {
        val title = activity.getString(titleRes)
        show(activity, title, *optionToCallbacks)
    }

    fun showRes(activity: Activity, titleRes: Int, vararg optionResToCallbacks: Pair<Int, () -> Unit>) {
        val title = activity.getString(titleRes)
        showRes(activity, title, *optionResToCallbacks)
    }

    fun showRes(activity: Activity, title: String, vararg optionResToCallbacks: Pair<Int, () -> Unit>) {
        // Resolves each label resource to its string and keeps the callbacks in the same order.
        val optionToCallbacks = optionResToCallbacks.map { (resId, callback) -> activity.getString(resId) to callback }.toTypedArray()

        show(activity, title, *optionToCallbacks)
    }

    fun show(activity: Activity, title: String, vararg optionToCallbacks: Pair<String, () -> Unit>) {
        if (!BuildConfigUtil.isDebugConfigEnabled()) {
            return
        }
        val dialogBd = AlertDialog.Builder(activity)
        dialogBd.setTitle(title)
        // The tapped index picks the callback from the same array the labels came from, so the
        // third row runs the third pair even when two labels match.
        dialogBd.setItems(optionToCallbacks.map { (option, callback) -> option }.toTypedArray()) { _, which -> optionToCallbacks[which].second() }
        dialogBd.create().show()
    }
}
