/*
 * Renders the radio view from TwitchRadioState. Hidden fades the view out. Shown fills in the song
 * name, slides the view in and sets a click listener that pushes Event.Click with the shown model
 * back to the presenter.
 */
package tv.twitch.android.feature.theatre.radio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.core.view.isVisible
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.shared.ui.elements.AnimationUtil

class TwitchRadioViewDelegate @JvmOverloads constructor(
    context: Context,
    parent: ViewGroup?,
    contentView: View = LayoutInflater
        .from(context)
        .inflate(R.layout.radio_layout, parent, true)
) : RxViewDelegate<TwitchRadioState, TwitchRadioViewDelegate.Event>(context, contentView) {

    private val songName = findView<TextView>(R.id.song_name)

    /**
     * Hidden fades out only while the view is visible, so repeated hidden states do not start the
     * fade again.
     */
    override fun render(state: TwitchRadioState) = when (state) {
        is TwitchRadioState.Hidden -> {
            if (contentView.isVisible) {
                AnimationUtil.fadeOut(contentView)
            }
            // Returning Unit makes this branch match the Shown branch, so the when expression
            // gives render a Unit result.
            Unit
        }
        is TwitchRadioState.Shown -> {
            with(contentView) {
                isVisible = true
                // Full opacity is set on every show, whatever alpha the view was left at.
                alpha = 1f
                songName.text = state.dataModel.songName
                songName.isSelected = true // necessary for scrolling to work.
                // X moves from one parent width to the right (1f) to its resting place (0f) while
                // Y stays at 0, so the view slides in from the right over 500 ms.
                val ttp = TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT,
                    1f,
                    Animation.RELATIVE_TO_PARENT,
                    0f,
                    Animation.RELATIVE_TO_PARENT,
                    0f,
                    Animation.RELATIVE_TO_PARENT,
                    0f
                )
                ttp.setDuration(500)
                ttp.setInterpolator(AccelerateDecelerateInterpolator())
                startAnimation(ttp)
                // The listener is replaced on each render and captures the current model, so a
                // click reports the song that was last shown.
                setOnClickListener {
                    pushEvent(Event.Click(state.dataModel))
                }
            }
        }
    }

    sealed class Event : ViewDelegateEvent {
        data class Click(val model: TwitchRadioDataModel) : Event()
    }
}
