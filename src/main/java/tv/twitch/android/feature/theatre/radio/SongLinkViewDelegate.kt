/*
 * Shows one song link row in the radio bottom sheet: an icon picked for the current theme, a title
 * and button text. A tap reports the link and track id to the bottom sheet dispatcher. The creator
 * passes isLastLink to say whether this is the final row, which decides whether the bottom divider
 * is hidden.
 */
package tv.twitch.android.feature.theatre.radio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.shared.api.pub.theatre.SongLinkModel
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class SongLinkViewDelegate(
    context: Context,
    private val bottomSheetEventDispatcher: EventDispatcher<TwitchRadioBottomSheetViewDelegate.Event>,
    private val isLastLink: Boolean,
    root: View = LayoutInflater.from(context).inflate(R.layout.song_link_view, null, false)
) : RxViewDelegate<SongLinkViewDelegate.State, ViewDelegateEvent>(context, root) {
    /**
     * asin is nullable and is passed through unchanged in the click event.
     */
    data class State(val model: SongLinkModel, val asin: String?) : ViewDelegateState

    private val image: NetworkImageWidget = findView(R.id.image)
    private val text: TextView = findView(R.id.text)
    private val buttonText: TextView = findView(R.id.linkfire_button_text)
    private val border: View = findView(R.id.linkfire_bottom_border)

    override fun render(state: State) {
        // The listener is replaced on each render, so a tap reports the model and asin of the
        // latest state.
        contentView.setOnClickListener {
            bottomSheetEventDispatcher.pushEvent(
                TwitchRadioBottomSheetViewDelegate.Event.SongLinkClicked(
                    state.model,
                    state.asin
                )
            )
        }

        // The theme is checked on every render, so a re-render after a night mode change picks the
        // matching icon.
        val imageUrl = if (ThemeManager.isNightModeEnabled(context)) {
            state.model.icon.darkURL
        } else {
            state.model.icon.lightURL
        }
        image.setImageURL(imageUrl)
        text.text = state.model.title
        buttonText.text = state.model.buttonText

        // The divider is never made visible here, so other rows keep whatever visibility the
        // layout gives it.
        if (isLastLink) {
            border.visibility = View.GONE
        }
    }
}
