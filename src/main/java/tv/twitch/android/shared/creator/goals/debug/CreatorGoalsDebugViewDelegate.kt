/*
 * A debug menu view that turns taps on six buttons into view events and ignores whatever state it
 * is given. Three buttons cover the total-subs goal and three cover the new-subs goal: start
 * banner, achieved banner and details dialog. The nested factory inflates the menu layout for a
 * bottom sheet container, and the presenter receives each tap as a singleton event.
 */
package tv.twitch.android.shared.creator.goals.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.creator.goals.R

class CreatorGoalsDebugViewDelegate(contentView: View) :
    RxViewDelegate<CreatorGoalsDebugPresenter.State, CreatorGoalsDebugViewDelegate.ViewEvent>(contentView) {

    /**
     * Each lookup must succeed in the inflated layout, because init calls setOnClickListener on
     * every result.
     */
    private val startSubGoalButton = contentView.findViewById<TextView>(R.id.start_total_subs_goal_banner_button)
    private val achievedSubGoalButton = contentView.findViewById<TextView>(R.id.achieved_total_subs_goal_banner_button)
    private val showSubGoalInfoDialogButton = contentView
        .findViewById<TextView>(R.id.show_total_subs_goal_details_dialog_button)
    private val startNewSubsGoalButton = contentView.findViewById<TextView>(R.id.start_new_subs_goal_banner_button)
    private val achievedNewSubsGoalButton = contentView.findViewById<TextView>(R.id.achieved_new_subs_goal_banner_button)
    private val showNewSubsGoalInfoDialogButton = contentView
        .findViewById<TextView>(R.id.show_new_subs_goal_details_dialog_button)
    /**
     * Every listener pushes a fixed singleton event, so a tap carries no payload beyond which
     * button was hit.
     */
    init {
        startSubGoalButton.setOnClickListener { pushEvent(ViewEvent.StartSubGoalClicked) }
        achievedSubGoalButton.setOnClickListener { pushEvent(ViewEvent.AchievedSubGoalClicked) }
        showSubGoalInfoDialogButton.setOnClickListener { pushEvent(ViewEvent.ShowSubGoalInfoDialogClicked) }
        startNewSubsGoalButton.setOnClickListener { pushEvent(ViewEvent.StartNewSubsGoalClicked) }
        achievedNewSubsGoalButton.setOnClickListener { pushEvent(ViewEvent.AchievedNewSubsGoalClicked) }
        showNewSubsGoalInfoDialogButton.setOnClickListener { pushEvent(ViewEvent.ShowNewSubsGoalInfoDialogClicked) }
    }

    /**
     * The menu has no dynamic content, so presenter state changes never alter it.
     */
    override fun render(state: CreatorGoalsDebugPresenter.State) {
        // Nothing to render
    }

    class Factory @Inject constructor(private val activity: FragmentActivity) {
        fun create(bottomSheetContainer: ViewGroup): CreatorGoalsDebugViewDelegate {
            // The container is passed with attachToRoot false, so it only supplies layout
            // parameters and the caller must add the view to the sheet itself.
            val view = LayoutInflater.from(activity).inflate(
                R.layout.creator_goals_debug_menu,
                bottomSheetContainer,
                false
            )
            return CreatorGoalsDebugViewDelegate(view)
        }
    }

    /**
     * All events are objects without data, so consumers can match them with is checks.
     */
    sealed class ViewEvent : ViewDelegateEvent {
        object StartSubGoalClicked : ViewEvent()
        object AchievedSubGoalClicked : ViewEvent()
        object ShowSubGoalInfoDialogClicked : ViewEvent()
        object StartNewSubsGoalClicked : ViewEvent()
        object AchievedNewSubsGoalClicked : ViewEvent()
        object ShowNewSubsGoalInfoDialogClicked : ViewEvent()
    }
}
