package tv.twitch.android.shared.emotes.emotepicker

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

/**
 * The emote drawer of the chat input: a grid of the user's emotes, created hidden until the emote
 * button opens it.
 */
class EmotePickerViewDelegate private constructor(context: Context, root: View) : BaseViewDelegate(context, root) {

    /**
     * The drawer has a single page, so it has nothing of its own to go back from: the caller
     * closes it.
     */
    fun interceptBackPress(): Boolean = false

    companion object {
        private const val EMOTE_COLUMNS = 7

        fun create(context: Context, layoutParams: FrameLayout.LayoutParams): EmotePickerViewDelegate {
            val grid = RecyclerView(context).apply {
                this.layoutParams = layoutParams
                layoutManager = GridLayoutManager(context, EMOTE_COLUMNS)
                visibility = View.GONE
            }
            return EmotePickerViewDelegate(context, grid)
        }
    }
}
