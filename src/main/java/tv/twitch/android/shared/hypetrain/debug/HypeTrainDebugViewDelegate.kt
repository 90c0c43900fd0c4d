/*
 * Inflates the hype train debug settings layout and turns taps on its six buttons into ViewEvent
 * objects. The Factory inflates the layout, and the constructor finds each button by id and wires
 * a click listener that pushes the matching event. The presenter receives these events through
 * eventObserver. render ignores the state, since the panel only shows fixed buttons.
 */
package tv.twitch.android.shared.hypetrain.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.hypetrain.R

class HypeTrainDebugViewDelegate(
    contentView: View
) : RxViewDelegate<HypeTrainDebugPresenter.State, HypeTrainDebugViewDelegate.ViewEvent>(contentView) {
    /**
     * One singleton per button; they carry no data, so the presenter matches them by identity
     * alone.
     */
    sealed class ViewEvent : ViewDelegateEvent {
        object StartClicked : ViewEvent()
        object ProgressClicked : ViewEvent()
        object LevelUpClicked : ViewEvent()
        object LargeProgressClicked : ViewEvent()
        object CompleteClicked : ViewEvent()
        object ExpireClicked : ViewEvent()
    }

    class Factory @Inject constructor(
        private val activity: FragmentActivity
    ) {
        fun create(bottomSheetContainer: ViewGroup): HypeTrainDebugViewDelegate {
            // Passing false means the inflated view is not added to bottomSheetContainer here; the
            // container only supplies the layout parameters.
            val view = LayoutInflater.from(activity).inflate(R.layout.hype_train_debug_settings, bottomSheetContainer, false)
            return HypeTrainDebugViewDelegate(view)
        }
    }

    /**
     * Each lookup needs its id to exist in the layout as a TextView; a missing id or a different
     * view type fails when the delegate is constructed.
     */
    private val startButton: TextView = contentView.findViewById(R.id.start)
    private val progressButton: TextView = contentView.findViewById(R.id.progress)
    private val levelUpButton: TextView = contentView.findViewById(R.id.level_up)
    private val largeProgressButton: TextView = contentView.findViewById(R.id.large_progress)
    private val completeButton: TextView = contentView.findViewById(R.id.complete)
    private val expireButton: TextView = contentView.findViewById(R.id.expire)

    init {
        startButton.setOnClickListener { pushEvent(ViewEvent.StartClicked) }
        progressButton.setOnClickListener { pushEvent(ViewEvent.ProgressClicked) }
        levelUpButton.setOnClickListener { pushEvent(ViewEvent.LevelUpClicked) }
        largeProgressButton.setOnClickListener { pushEvent(ViewEvent.LargeProgressClicked) }
        completeButton.setOnClickListener { pushEvent(ViewEvent.CompleteClicked) }
        expireButton.setOnClickListener { pushEvent(ViewEvent.ExpireClicked) }
    }

    /**
     * Draws nothing, because State has no fields to show.
     */
    override fun render(state: HypeTrainDebugPresenter.State) {

    }
}
