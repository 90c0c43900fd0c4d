/*
 * Builds a titled platform AlertDialog listing a string-array resource and passes the tapped
 * item's index to a callback.
 */
package tv.twitch.android.shared.ui.elements.dialog

import android.app.AlertDialog
import android.content.Context

class SelectionAlertDialog {

    companion object {
        fun create(context: Context, titleResId: Int, itemsResId: Int, onOptionSeleted: (Int) -> Unit): AlertDialog {
            return AlertDialog.Builder(context)
                .setTitle(titleResId)
                .setItems(itemsResId) { dialogInterface, item ->
                    onOptionSeleted.invoke(item)
                    // The callback runs before dismissal; the safe call skips dismissal when the
                    // interface is null.
                    dialogInterface?.dismiss()
                }.create()
        }
    }
}
