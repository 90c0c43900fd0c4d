/*
 * Inflates the filtered-text bottom sheet, sets its title and confirm label from string resources,
 * and turns confirm and dismiss clicks into presenter view events. render does nothing, so the
 * shown content does not change with state.
 */
package tv.twitch.android.shared.chat.chatfilters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.chat.R
import tv.twitch.android.core.strings.R as StringsR

class ChatFiltersConfirmationViewDelegate private constructor(
    context: Context,
    view: View
) :
    RxViewDelegate<ChatFiltersConfirmationPresenter.State, ChatFiltersConfirmationPresenter.Event.View>(
        context,
        view
    ) {
    /**
     * These ids come from other modules' R classes; if a view is missing from the layout, the
     * non-null property throws when the delegate is built.
     */
    private val dismissButton: ImageView = view.findViewById(tv.twitch.android.shared.leaderboards.R.id.dismiss_button)
    private val header: TextView = view.findViewById(R.id.header_title)
    private val confirmButton: TextView = view.findViewById(tv.twitch.android.shared.ui.menus.R.id.submit_button)

    override fun render(state: ChatFiltersConfirmationPresenter.State) {
        // no-op
    }

    /**
     * Inflates without attaching to viewGroup, which may be null; it only supplies layout
     * parameters.
     */
    constructor(context: Context, viewGroup: ViewGroup?) : this(
        context,
        LayoutInflater.from(context)
            .inflate(R.layout.filtered_text_bottom_sheet, viewGroup, false)
    )

    init {
        with(header) {
            text = context.getString(StringsR.string.chat_filters_confirmation_title)
        }
        with(confirmButton) {
            text = context.getString(StringsR.string.chat_filters_confirmation_button)
            // The pushed event reaches the presenter through its view event subscription, which
            // then closes the sheet.
            setOnClickListener {
                pushEvent(ChatFiltersConfirmationPresenter.Event.View.OnConfirmClicked)
            }
        }
        with(dismissButton) {
            setOnClickListener {
                pushEvent(ChatFiltersConfirmationPresenter.Event.View.OnDismissClicked)
            }
        }
    }

}
