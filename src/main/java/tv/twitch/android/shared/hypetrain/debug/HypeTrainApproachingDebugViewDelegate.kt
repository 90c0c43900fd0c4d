/*
 * Bottom sheet view for the approaching hype train debug panel. Four buttons push view events to
 * the presenter, and render shows the simulated goal and contributor count as plain numbers.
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

internal class HypeTrainApproachingDebugViewDelegate(
    contentView: View
) : RxViewDelegate<HypeTrainApproachingDebugPresenter.State, HypeTrainApproachingDebugViewDelegate.ViewEvent>(
    contentView
) {
    /**
     * The buttons are TextViews with click listeners; the layout must contain every one of these
     * ids.
     */
    private val startEasyButton = contentView.findViewById<TextView>(R.id.start_easy)
    private val startHardButton = contentView.findViewById<TextView>(R.id.start_hard)
    private val selfContributeButton = contentView.findViewById<TextView>(R.id.contribute)
    private val otherContributesButton = contentView.findViewById<TextView>(R.id.other_contributes)

    /**
     * Read-only displays that render overwrites on each state.
     */
    private val goal = contentView.findViewById<TextView>(R.id.goal)
    private val contributors = contentView.findViewById<TextView>(R.id.contributors)

    /**
     * Each click pushes one ViewEvent object and carries no data with it.
     */
    init {
        startEasyButton.setOnClickListener {
            pushEvent(ViewEvent.StartEasy)
        }
        startHardButton.setOnClickListener {
            pushEvent(ViewEvent.StartHard)
        }
        selfContributeButton.setOnClickListener {
            pushEvent(ViewEvent.SelfContributeClicked)
        }
        otherContributesButton.setOnClickListener {
            pushEvent(ViewEvent.OtherContributesClicked)
        }
    }

    /**
     * DebugState is the only state, so every render sets both text fields.
     */
    override fun render(state: HypeTrainApproachingDebugPresenter.State) {
        when (state) {
            is HypeTrainApproachingDebugPresenter.State.DebugState -> {
                goal.text = state.debugViewModel.goal.toString()
                contributors.text = state.debugViewModel.numberContributors.toString()
            }
        }
    }

    class Factory @Inject constructor(
        private val activity: FragmentActivity
    ) {
        fun create(bottomSheetContainer: ViewGroup): HypeTrainApproachingDebugViewDelegate {
            // The view is inflated with attachToRoot false, so the container only supplies layout
            // params; the bottom sheet's show call adds the view.
            val contentView = LayoutInflater.from(activity)
                .inflate(R.layout.hype_train_approaching_debug_settings, bottomSheetContainer, false)
            return HypeTrainApproachingDebugViewDelegate(contentView)
        }
    }

    /**
     * Singleton objects, so the presenter compares them with == and no event holds data.
     */
    sealed class ViewEvent : ViewDelegateEvent {
        object StartEasy : ViewEvent()
        object StartHard : ViewEvent()
        object SelfContributeClicked : ViewEvent()
        object OtherContributesClicked : ViewEvent()
    }
}
