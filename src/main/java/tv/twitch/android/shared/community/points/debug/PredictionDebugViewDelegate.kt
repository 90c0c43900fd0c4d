/*
 * Builds a debug menu view from a layout and turns its button taps into typed events that carry
 * the raw text of its input fields. The Factory inflates the layout against a bottom sheet
 * container and wraps the result. The init block connects each button to pushEvent, so whoever
 * observes this delegate's events gets one event per tap. Text is passed on unparsed; parsing and
 * defaults are left to the receiver, and render ignores state entirely.
 */
package tv.twitch.android.shared.community.points.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.community.points.R

class PredictionDebugViewDelegate : RxViewDelegate<PredictionsDebugPresenter.State, PredictionDebugViewDelegate.ViewEvent> {

    /**
     * These are resolved when the object is built; they are declared above the init block, so they
     * are already set when the click listeners are attached.
     */
    private val eventTimeInput: EditText = findView<EditText>(R.id.prediction_input_time)
    private val lockedTimeInput: EditText = findView<EditText>(R.id.locked_input_time)
    private val startButton: TextView = findView<TextView>(R.id.start)
    private val amountForExternalVote: EditText = findView<EditText>(R.id.external_prediction_amount)
    private val externalVoteYesButton: TextView = findView(R.id.make_left_prediction)
    private val externalVoteNoButton: TextView = findView(R.id.make_right_prediction)
    private val resetTOSButton: TextView = findView(R.id.reset_tos)

    sealed class ViewEvent: ViewDelegateEvent {
        // Both values are the raw field text and may be empty or non-numeric.
        data class StartClicked(val numEventSeconds: String, val numLockedSeconds: String): ViewEvent()
        data class ExternalVoteClickedYes(val amountToVote: String): ViewEvent()
        data class ExternalVoteClickedNo(val amountToVote: String): ViewEvent()
        object ResetPredictionsTOSClicked: ViewEvent()
    }

    init {
        startButton.setOnClickListener {
            pushEvent(ViewEvent.StartClicked(eventTimeInput.text.toString(), lockedTimeInput.text.toString()))
        }

        // The yes and no buttons read the same amount field, so only the event type tells the two
        // votes apart.
        externalVoteNoButton.setOnClickListener {
            pushEvent(ViewEvent.ExternalVoteClickedNo(amountForExternalVote.text.toString()))
        }

        externalVoteYesButton.setOnClickListener {
            pushEvent(ViewEvent.ExternalVoteClickedYes(amountForExternalVote.text.toString()))
        }

        resetTOSButton.setOnClickListener {
            pushEvent(ViewEvent.ResetPredictionsTOSClicked)
        }
    }

    /**
     * State holds no data, so there is nothing to draw here.
     */
    override fun render(state: PredictionsDebugPresenter.State) {
    }

    class Factory @Inject constructor(private val activity: FragmentActivity) {
        fun create(bottomSheetContainer: ViewGroup): PredictionDebugViewDelegate {
            // Passing false uses the container only for layout parameters; the view is shown later
            // through the bottom sheet.
            val view = LayoutInflater.from(activity).inflate(R.layout.predictions_debug_menu, bottomSheetContainer, false)
            return PredictionDebugViewDelegate(view)
        }
    }

    constructor(contentView: View): super(contentView)
}
