/*
 * Binds the feedback form's rating bar, text box, submit and dismiss buttons. User input becomes
 * events, and presenter states switch the layout between a collapsed and an expanded constraint
 * set. Collapsing clears the rating, and expanding clears the text. The submit button's visibility
 * marks whether the form is already expanded, so the expanded layout is applied only once per
 * collapse.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.RatingBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.ui.elements.util.TransitionHelper

class BroadcastFeedbackViewDelegate(context: Context, view: View) : RxViewDelegate<BroadcastFeedbackPresenter.State, BroadcastFeedbackViewDelegate.Event>(context, view) {
    private val ratingBar = findView<RatingBar>(R.id.broadcast_overlay_stream_feedback_rating_bar)
    private val textInputView = findView<EditText>(R.id.broadcast_overlay_stream_feedback_edit_text)
    private val submitButton: View = findView<View>(R.id.broadcast_overlay_stream_feedback_submit_button)
    private val dismissButton: View = findView<View>(R.id.broadcast_overlay_stream_feedback_dismiss_button)

    init {
        // The float rating is cut to an Int, so a 3.5-star pick is sent as 3.
        submitButton.setOnClickListener { pushEvent(Event.SubmitPressed(
            ratingBar.rating.toInt(),
            textInputView.text.toString()
        )) }
        dismissButton.setOnClickListener { pushEvent(Event.SkipPressed) }
        // Only user changes count: render sets the rating to 0 in RatingOnly, and without this
        // check that reset would emit RatingPicked and expand the form again.
        ratingBar.setOnRatingBarChangeListener { _, _, fromUser ->
            if (fromUser) {
                pushEvent(Event.RatingPicked)
            }
        }
    }

    override fun render(state: BroadcastFeedbackPresenter.State) {
        when {
            // The rating is reset and the collapsed constraints are applied straight away, with no
            // transition.
            state == BroadcastFeedbackPresenter.State.RatingOnly -> {
                ratingBar.rating = 0f
                (contentView as? ConstraintLayout)?.let {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(context, R.layout.broadcast_overlay_feedback_collapsed)
                    constraintSet.applyTo(it)
                }
            }
            // A visible submit button means the form is already expanded, so a second rating pick
            // doesn't clear the text the user has typed.
            state == BroadcastFeedbackPresenter.State.RatingPicked && submitButton.visibility != View.VISIBLE -> {
                textInputView.setText("")
                (contentView as? ConstraintLayout)?.let {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(context, R.layout.broadcast_overlay_feedback_expanded)
                    constraintSet.applyTo(it)
                    TransitionHelper.beginDelayedTransition(it)
                }
            }
        }
    }

    sealed class Event : ViewDelegateEvent {
        object RatingPicked : Event()
        data class SubmitPressed(val rating: Int, val feedback: String) : Event()
        object SkipPressed : Event()
    }
}
