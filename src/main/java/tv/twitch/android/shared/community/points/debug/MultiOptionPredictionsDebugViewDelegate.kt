/*
 * Debug bottom-sheet view with two time fields and a start button. Clicking start sends the raw
 * field text to the presenter as a StartClicked event, leaving parsing and defaults to the
 * presenter.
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

class MultiOptionPredictionsDebugViewDelegate(contentView: View) :
    RxViewDelegate<MultiOptionPredictionsDebugPresenter.State, MultiOptionPredictionsDebugViewDelegate.ViewEvent>(
        contentView
    ) {

    private val eventTimeInput = findView<EditText>(R.id.prediction_input_time)
    private val lockedTimeInput = findView<EditText>(R.id.locked_input_time)
    private val startButton = findView<TextView>(R.id.start)


    init {
        // Texts are read at click time, so empty or non-numeric input is passed on unchanged.
        startButton.setOnClickListener {
            pushEvent(
                ViewEvent.StartClicked (
                    numEventSeconds = eventTimeInput.text.toString(),
                    numLockedSeconds = lockedTimeInput.text.toString()
                )
            )
        }
    }

    override fun render(state: MultiOptionPredictionsDebugPresenter.State) {

    }


    class Factory @Inject constructor(private val activity: FragmentActivity) {

        fun create(bottomSheetContainer: ViewGroup): MultiOptionPredictionsDebugViewDelegate {
            // The container supplies layout parameters, but with false the view is not attached,
            // since the presenter hands the delegate to the bottom sheet's show call.
            val contentView = LayoutInflater.from(activity).inflate(
                R.layout.multi_option_predictions_debug_menu,
                bottomSheetContainer,
                false
            )

            return MultiOptionPredictionsDebugViewDelegate(contentView)
        }
    }

    sealed class ViewEvent : ViewDelegateEvent {
        /**
         * Both values are seconds exactly as typed, still strings.
         */
        data class StartClicked(
            val numEventSeconds: String,
            val numLockedSeconds: String
        ) : ViewEvent()
    }

}
