/*
 * Renders the ingest test progress page from the presenter's state and reports retry taps as
 * events. The in-progress state shows a spinner and a checking message. The failed state shows an
 * error image, a failure message and a retry button.
 */
package tv.twitch.android.broadcast.onboarding.quality.ingest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R as StringsR

class IngestTestProgressViewDelegate(context: Context, root: View) :
    RxViewDelegate<IngestTestProgressPresenter.State, IngestTestProgressViewDelegate.Event>(context, root) {

    private val loadingIndicator: ProgressBar = findView(R.id.ingest_test_progress_indicator)
    private val errorImage: ImageView = findView(R.id.ingest_test_progress_error_image)
    private val messageText: TextView = findView(R.id.ingest_test_progress_text)
    private val tryAgainButton: TextView = findView(R.id.ingest_test_progress_retry)

    init {
        tryAgainButton.setOnClickListener {
            // Sent to the presenter through the delegate's event stream. render hides this button
            // while the test runs and shows it after a failure.
            pushEvent(Event.RetryIngestTestClicked)
        }
    }

    /**
     * Inflates with attachToRoot false, so root only supplies layout params and the fragment
     * returns the view itself.
     */
    constructor(inflater: LayoutInflater, root: ViewGroup?) : this(
        inflater.context,
        inflater.inflate(R.layout.ingest_test_progress_view, root, false)
    )

    /**
     * Each branch sets all four views. Moving between states in either direction therefore leaves
     * nothing from the previous state showing.
     */
    override fun render(state: IngestTestProgressPresenter.State) {
        when (state) {
            is IngestTestProgressPresenter.State.IngestTestInProgress -> {
                loadingIndicator.visibility = View.VISIBLE
                errorImage.visibility = View.GONE
                messageText.text = context.getString(StringsR.string.checking_network_connection)
                tryAgainButton.visibility = View.GONE
            }
            is IngestTestProgressPresenter.State.IngestTestFailed -> {
                loadingIndicator.visibility = View.GONE
                errorImage.visibility = View.VISIBLE
                messageText.text = context.getString(StringsR.string.ingest_test_failed_message)
                tryAgainButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Retry taps are the only event this delegate emits.
     */
    sealed class Event : ViewDelegateEvent {

        object RetryIngestTestClicked : Event()

    }
}
