/*
 * Swaps a text button for a loading spinner inside one root view. showProgress hides and disables
 * the button and shows the spinner, and hideProgress undoes both, so the calls are meant to be
 * paired. The click listener stays on the button while it is hidden.
 */
package tv.twitch.android.settings.personalizedads

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.settings.R

class LoadingButtonViewDelegate(context: Context, root: View) : BaseViewDelegate(context, root) {
    private val button: TextView = root.findViewById(R.id.button_text)
    private val progress: ProgressBar = root.findViewById(R.id.button_loading_indicator)

    /**
     * Each call replaces the button's earlier listener, because Android views hold a single click
     * listener.
     */
    fun setOnClickListener(onClickListener: (View) -> Unit) {
        button.setOnClickListener {
            onClickListener(it)
        }
    }

    fun showProgress() {
        button.apply {
            isEnabled = false
            visibility = View.GONE
        }

        progress.visibility = View.VISIBLE
    }

    fun hideProgress() {
        button.apply {
            isEnabled = true
            visibility = View.VISIBLE
        }

        progress.visibility = View.GONE
    }
}
