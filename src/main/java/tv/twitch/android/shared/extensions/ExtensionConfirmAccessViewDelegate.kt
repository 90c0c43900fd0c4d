/*
 * Inflates the confirm-access panel and forwards taps on its accept and decline buttons to
 * callbacks from the caller. Nothing responds to taps until bindButtons is called.
 */
package tv.twitch.android.shared.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

class ExtensionConfirmAccessViewDelegate(context: Context, root: View) : BaseViewDelegate(context, root) {

    companion object {
        fun create(context: Context, rootView: ViewGroup?): ExtensionConfirmAccessViewDelegate {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.panel_extension_confirm_access, rootView, false)
            return ExtensionConfirmAccessViewDelegate(context, view)
        }
    }

    private val acceptButton: TextView = root.findViewById(R.id.accept_button)
    private val declineButton: TextView = root.findViewById(R.id.decline_button)

    /**
     * Calling this again replaces both click listeners, so only the latest pair of callbacks runs.
     */
    fun bindButtons(onAcceptClicked: () -> Unit, onDeclineClicked: () -> Unit) {
        acceptButton.setOnClickListener { onAcceptClicked() }
        declineButton.setOnClickListener { onDeclineClicked() }
    }
}
