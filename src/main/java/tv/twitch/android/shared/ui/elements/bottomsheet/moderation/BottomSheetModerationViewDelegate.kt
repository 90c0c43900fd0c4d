/*
 * Builds the moderation bottom sheet from its layout and exposes two fixed rows, report and
 * delete, that callers can retitle, show or hide. Each row is selected through the
 * ModerationOption enum, so configuration and click reporting share one mapping. Clicks are not
 * handled here: they are forwarded to a single listener as the matching option.
 */
package tv.twitch.android.shared.ui.elements.bottomsheet.moderation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.ui.elements.R
import tv.twitch.android.shared.ui.elements.bottomsheet.InteractiveRowView

class BottomSheetModerationViewDelegate(context: Context, private val root: View) : BaseViewDelegate(context, root) {
    private val reportView: InteractiveRowView = root.findViewById(R.id.report_post_item)
    private val deleteView: InteractiveRowView = root.findViewById(R.id.delete_post_item)

    enum class ModerationOption {
        REPORT,
        DELETE
    }

    companion object {
        /**
         * Inflates without a parent, so the caller attaches the returned root to its own sheet
         * container.
         */
        fun create(inflater: LayoutInflater): BottomSheetModerationViewDelegate {
            val view: View = inflater.inflate(R.layout.post_moderation_view, null, false)
            return BottomSheetModerationViewDelegate(inflater.context, view)
        }
    }

    /**
     * Only the chosen row changes; the other row keeps whatever title and visibility it already
     * had. With the defaults, the row is just made visible.
     */
    fun configureModerationView(option: ModerationOption, title: String? = null, show: Boolean = true) {
        val rowView =
            when (option) {
                ModerationOption.DELETE -> deleteView
                ModerationOption.REPORT -> reportView
            }

        // A null title leaves the row's current title in place instead of clearing it.
        title?.apply { rowView.title = this }
        rowView.visibilityForBoolean(show)
    }

    /**
     * Calling this again replaces the earlier listener on both rows, since a view holds only one
     * click listener.
     */
    fun setModerationOptionClickListener(moderationOptionClickListener: ModerationOptionClickListener) {
        reportView.setOnClickListener { moderationOptionClickListener.onModerationOptionClicked(ModerationOption.REPORT)}
        deleteView.setOnClickListener { moderationOptionClickListener.onModerationOptionClicked(ModerationOption.DELETE) }
    }

    interface ModerationOptionClickListener {
        fun onModerationOptionClicked(option: ModerationOption)
    }
}
