/*
 * Turns the presenter's state into a column of tappable text rows. In the Enabled state it shows
 * the container and rebuilds one row per debug feature, wiring each row's click to that feature's
 * listener. In the Disabled state it hides the container.
 */
package tv.twitch.android.shared.chat.debug

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes

import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.provider.chat.ChatDebugFeature
import tv.twitch.android.shared.chat.R

class ChatDebugViewDelegate(context: Context) :
    RxViewDelegate<ChatDebugViewPresenter.State, Any>(
        context,
        LayoutInflater.from(context).inflate(R.layout.chat_debug_layout, null, true)
    ) {

    private val debugLayout = findView<LinearLayout>(R.id.debug_view_layout)
    /**
     * A single LayoutParams instance is reused for every row. Each row spans the full width, wraps
     * its height and gets half the default margin on top.
     */
    private val defaultLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, ).apply {
        topMargin = context.resources.getDimensionPixelSize(CoreR.dimen.default_margin_half)
    }

    override fun render(state: ChatDebugViewPresenter.State) {
        when (state) {
            is ChatDebugViewPresenter.State.Enabled -> {
                show()
                // Clearing the layout before re-adding rows keeps them matched to the current
                // feature set. Without it, repeated renders would stack up duplicate rows.
                debugLayout.removeAllViews()
                for (feature in state.featureSet) {
                    addView(feature.viewId, feature.featureDisplayName, feature.clickListener)
                }
            }
            ChatDebugViewPresenter.State.Disabled -> {
                hide()
            }
        }
    }

    private fun addView(@IdRes viewId: Int, text: String, onClick: () -> Unit) {
        val inflatedView = LayoutInflater.from(context).inflate(R.layout.chat_debug_item_layout, null, false)
        // If the item layout's root is not a TextView, the feature gets no row and no error is
        // raised.
        val textView = if (inflatedView is TextView) inflatedView else null
        textView?.apply {
            // The row takes the feature's viewId, which is also the key the presenter uses when it
            // removes features.
            id = viewId
            layoutParams = defaultLayoutParams
            setText(text)
            setOnClickListener {
                onClick()
            }
            debugLayout.addView(this)
        }
    }
}
