/*
 * Inflates the network test option layout, renders the presenter's view state into it, and turns
 * retest button taps into RerunTestClicked events for the presenter.
 */
package tv.twitch.android.broadcast.onboarding.quality.simple

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate

class NetworkTestOptionViewDelegate(
    context: Context
) : RxViewDelegate<NetworkTestOptionPresenter.State, NetworkTestOptionPresenter.Event>(
    context, View.inflate(context, R.layout.view_network_test_option, null)
) {
    private val title: TextView = findView(R.id.network_test_item_title)
    private val description: TextView = findView(R.id.network_test_item_description)
    private val loadingView: ProgressBar = findView(R.id.network_test_progress_indicator)
    private val retestButton: TextView = findView(R.id.network_test_retest_button)

    init {
        retestButton.setOnClickListener { pushEvent(NetworkTestOptionPresenter.Event.RerunTestClicked) }
    }

    /**
     * String resources are resolved against the context on every render. The progress bar and
     * retest button get opposite flags, so a running test flags the spinner visible and hides the
     * button, and a complete one does the reverse.
     */
    override fun render(state: NetworkTestOptionPresenter.State) {
        title.text = state.viewState.titleText.getString(context)
        description.text = state.viewState.detailsText.getString(context)
        loadingView.visibilityForBoolean(!state.viewState.testComplete)
        retestButton.visibilityForBoolean(state.viewState.testComplete)
    }
}
