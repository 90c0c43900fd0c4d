/*
 * Renders the sub goal detail dialog from presenter state. The dialog layout is inflated once, and
 * its title, description, image and subscribe-button slot are looked up when the delegate is
 * built. Each render either fills those views from the state's CreatorGoalDetailUiModel and shows
 * the root view, or only hides the root. The subscribe slot is exposed as a container so another
 * view delegate can be attached into it from outside.
 */
package tv.twitch.android.shared.creator.goals.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.creator.goals.R

/**
 * The layout is inflated with no parent and without attaching, so the root is not added to any
 * view group here.
 */
class SubGoalDetailDialogViewDelegate(context: Context) :
    RxViewDelegate<SubGoalDetailDialogPresenter.State, ViewDelegateEvent>(
        LayoutInflater.from(context).inflate(
            R.layout.creator_goals_info_dialog,
            null,
            false
        )
    ) {

    private val creatorGoalInfoDialogTitle: TextView = findView(R.id.creator_goal_title)
    private val creatorGoalInfoDialogDescription: TextView = findView(R.id.creator_goal_description)
    private val creatorGoalInfoDialogImage: ImageView = findView(R.id.creator_goals_info_dialog_image)
    private val subscribeButtonContainer: ViewGroup = findView(R.id.creator_goal_subscribe_button_container)

    /**
     * Wraps the subscribe button slot so a separate subscribe button view delegate can be placed
     * inside this dialog.
     */
    val subscribeButtonViewDelegateContainer: ViewDelegateContainer = ViewDelegateContainer(subscribeButtonContainer)

    override fun render(state: SubGoalDetailDialogPresenter.State) {
        when (state) {
            is SubGoalDetailDialogPresenter.State.Displayed -> {
                renderDisplayedState(state)
            }
            is SubGoalDetailDialogPresenter.State.Hidden -> {
                renderHiddenState()
            }
        }
    }

    private fun renderDisplayedState(displayedState: SubGoalDetailDialogPresenter.State.Displayed) {
        // The title is a StringResource, so it is resolved against the delegate's context at
        // render time.
        creatorGoalInfoDialogTitle.text = displayedState.creatorGoalDetailUiModel.title.getString(context)
        // Details may be null, and it is assigned to the text view as it is.
        creatorGoalInfoDialogDescription.text = displayedState.creatorGoalDetailUiModel.details
        creatorGoalInfoDialogImage.setImageResource(displayedState.creatorGoalDetailUiModel.iconResourceId)
        contentView.visibility = View.VISIBLE
    }

    private fun renderHiddenState() {
        // Hiding changes only visibility, so the last displayed title, description and icon stay
        // in the views.
        contentView.visibility = View.GONE
    }
}
