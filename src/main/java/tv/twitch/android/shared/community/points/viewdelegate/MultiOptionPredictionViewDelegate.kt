/*
 * Shows the multi-option prediction screen: the event title, optional subtitle and detail lines, a
 * "learn more" link and a list of outcomes. The list view delegate comes in from outside and is
 * re-parented into this layout when the object is built. Render switches the list's progress
 * indicator for Loading and fills the texts once details arrive. The only event pushed here is
 * LearnMoreClicked, from the link's click listener.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R as StringR
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.models.PredictionDetailsUIModel
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.menus.message.CountdownTextViewDelegate

/**
 * The multi-option prediction screen: the event's title and status above a list with one row per
 * outcome (the rows come from MultiOptionPredictionsAdapterBinder).
 */
class MultiOptionPredictionViewDelegate(
    context: Context,
    val listViewDelegate: ContentListViewDelegate
) : RxViewDelegate<MultiOptionPredictionViewDelegate.State, MultiOptionPredictionViewDelegate.Event>(
    context,
    LayoutInflater.from(context).inflate(R.layout.multi_option_prediction_layout, null, false)
) {
    private val title = findView<TextView>(R.id.event_title)
    private val subtitle = findView<TextView>(R.id.event_subtitle)
    private val countdownText = findView<TextView>(R.id.event_countdown)
    private val detailText = findView<TextView>(R.id.prediction_detail_text)
    private val detailSubtext = findView<TextView>(R.id.prediction_detail_subtext)
    private val learnMore = findView<TextView>(R.id.learn_more_text)

    /**
     * Lazy, so the countdown delegate for the countdown text view is created only when the owner
     * first reads its value; render never touches it.
     */
    val countdownTextViewDelegate: Lazy<CountdownTextViewDelegate> = lazy {
        CountdownTextViewDelegate(
            context,
            countdownText,
            CountdownTextViewDelegate.CountdownTextViewModel(StringR.string.prediction_submission_closing_time)
        )
    }

    init {
        // The list's view is taken out of whatever parent it had and added to the outcomes
        // container, so it stops appearing in its previous layout.
        listViewDelegate.removeFromParentAndAddTo(findView<ViewGroup>(R.id.outcomes_container))
        learnMore.setOnClickListener { pushEvent(Event.LearnMoreClicked) }
    }

    override fun render(state: State) {
        when (state) {
            // Loading only turns on the list's progress indicator; texts from an earlier
            // DetailsLoaded stay as they were.
            State.Loading -> listViewDelegate.showProgress()
            is State.DetailsLoaded -> {
                // The progress indicator is hidden before the texts are filled, so it does not
                // stay up once details exist.
                listViewDelegate.hideProgress()
                title.text = state.predictionDetails.title
                // The subtitle and both detail lines go through the shared
                // setTextAndVisibilityIfValid helper, while the title above is assigned as is.
                subtitle.setTextAndVisibilityIfValid(state.predictionDetails.subtitle)
                detailText.setTextAndVisibilityIfValid(state.predictionDetails.detailText)
                detailSubtext.setTextAndVisibilityIfValid(state.predictionDetails.detailSubtext)
            }
        }
    }

    /**
     * Either the screen waits for data or it has the prepared details model to show.
     */
    sealed class State : ViewDelegateState {
        object Loading : State()
        data class DetailsLoaded(val predictionDetails: PredictionDetailsUIModel) : State()
    }

    /**
     * SelectPrediction carries an outcome row index; this class pushes only LearnMoreClicked
     * itself.
     */
    sealed class Event : ViewDelegateEvent {
        object LearnMoreClicked : Event()
        data class SelectPrediction(val index: Int) : Event()
    }
}
