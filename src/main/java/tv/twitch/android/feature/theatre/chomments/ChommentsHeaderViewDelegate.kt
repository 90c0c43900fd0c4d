/*
 * Wraps the chomments header view, which starts hidden and is shown with the chat-replay title
 * once setupForChatReplay runs; the companion inflates the header layout straight into a
 * container.
 */
package tv.twitch.android.feature.theatre.chomments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.theatre.R

class ChommentsHeaderViewDelegate(context: Context, root: View) : BaseViewDelegate(context, root) {

    private val chommentsHeaderTitle: TextView =
        root.findViewById(R.id.chomments_header_title)

    init {
        hide()
    }

    fun setupForChatReplay() {
        chommentsHeaderTitle.setText(StringsR.string.chomment_replay_header_text)
        show()
    }

    companion object {
        fun createAndAddToContainer(context: Context, headerContainer: ViewGroup): ChommentsHeaderViewDelegate {
            // With attachToRoot true, inflate returns headerContainer itself, so the delegate's
            // root is the container and the title is looked up inside it.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.chomments_header, headerContainer, true)

            return ChommentsHeaderViewDelegate(context, view)
        }
    }
}
