/*
 * Renders the metadata state as a timer label, a bracketed remaining time and a channel message,
 * showing the view for Active and hiding it for Inactive. Its Factory builds it from the
 * sda_metadata layout, inflated with the activity.
 */
package tv.twitch.android.shared.display.ads.theatre.metadata

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.display.ads.R
import tv.twitch.android.core.strings.R as StringsR

class StreamDisplayAdsMetadataViewDelegate(view: View) : RxViewDelegate<StreamDisplayAdsMetadataPresenter.State, ViewDelegateEvent>(view) {

    private val timerMessageTextView: TextView = findView(R.id.sda_metadata_timer_message)
    private val timerTextView: TextView = findView(R.id.sda_metadata_timer)
    private val messageTextView: TextView = findView(R.id.sda_metadata_message)

    init {
        // Starts hidden with empty text, so nothing appears before the presenter pushes an Active
        // state.
        render(StreamDisplayAdsMetadataPresenter.State.Inactive)
    }

    override fun render(state: StreamDisplayAdsMetadataPresenter.State) {
        when (state) {
            is StreamDisplayAdsMetadataPresenter.State.Active -> {
                show()
                // The trailing space separates the label from the timer text set on the next line.
                timerMessageTextView.text = context.resources.getString(StringsR.string.sda_metadata_timer) + " "
                // A secondsRemaining of "x" displays as "(x)".
                timerTextView.text = "(${state.secondsRemaining})"
                messageTextView.text = state.message.getString(context)
            }
            StreamDisplayAdsMetadataPresenter.State.Inactive -> {
                hide()
                // Only the timer and the message are cleared; the label keeps its text, since
                // Active rewrites it anyway.
                timerTextView.text = null
                messageTextView.text = null
            }
        }
    }

    class Factory @Inject constructor(private val activity: FragmentActivity) : ViewDelegateFactory<StreamDisplayAdsMetadataViewDelegate>() {

        override fun createViewDelegate(): StreamDisplayAdsMetadataViewDelegate {
            return StreamDisplayAdsMetadataViewDelegate(
                    LayoutInflater.from(activity).inflate(R.layout.sda_metadata, null, false)
            )
        }
    }

}
