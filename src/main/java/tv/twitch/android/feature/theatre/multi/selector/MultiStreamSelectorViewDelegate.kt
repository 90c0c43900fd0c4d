/*
 * Builds the multi-stream selector screen: a title, cancel and done buttons, and a content list
 * that can show the streams, progress, an error or a no-content message. The constructor inflates
 * the layout unless a root is passed in, wires the buttons to an optional listener and embeds a
 * list delegate in the streams container. Callers then set the listener and adapter, toggle the
 * done button and switch the list between its states.
 */
package tv.twitch.android.feature.theatre.multi.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.core.resources.R as CoreResourcesR

/**
 * By default the root is inflated without attaching it to a parent, so whoever shows this view
 * must add it themselves.
 */
class MultiStreamSelectorViewDelegate(
    private val activity: FragmentActivity,
    title: String,
    noContentTitle: String,
    inflater: LayoutInflater = LayoutInflater.from(activity),
    group: ViewGroup? = null,
    root: View = inflater.inflate(R.layout.multi_stream_selector, group, false)
) : BaseViewDelegate(activity, root) {

    interface Listener {
        fun onCancel()
        fun onDone()
    }

    /**
     * Read at click time and nullable, so taps before setListener, or after it is set to null, are
     * ignored.
     */
    private var listener: Listener? = null
    private val cancelButton: TextView = root.findViewById(R.id.multi_stream_selector_cancel_button)
    private val doneButton: TextView = root.findViewById(R.id.multi_stream_selector_done_button)
    private val titleTextView: TextView = root.findViewById(R.id.multi_stream_selector_title)
    private val streamsViewDelegate: ContentListViewDelegate

    init {
        cancelButton.setOnClickListener { listener?.onCancel() }
        doneButton.setOnClickListener { listener?.onDone() }

        titleTextView.text = title

        val streamsContainer: FrameLayout = root.findViewById(R.id.multi_stream_selector_streams_container)
        streamsViewDelegate = ContentListViewDelegate.createCustom(
            inflater,
            streamsContainer,
            ListViewDelegateConfig.custom(null),
            NoContentConfig(title = noContentTitle, titleColor = CoreResourcesR.color.white))
        // Gives the grid a fixed id from core resources so it can be located by that id.
        streamsViewDelegate.gridView.id = CoreResourcesR.id.multi_stream_selector_gridview
        // Without this addView the list delegate's content would not appear inside the container.
        streamsContainer.addView(streamsViewDelegate.contentView)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        streamsViewDelegate.setAdapter(adapter)
    }

    override fun onConfigurationChanged() {
        streamsViewDelegate.onConfigurationChanged()
    }

    /**
     * Only toggles enablement; the done click listener stays attached, and a disabled view does
     * not dispatch clicks to it.
     */
    fun setDoneButtonEnabled(enabled: Boolean) {
        doneButton.isEnabled = enabled
    }

    fun showError() {
        streamsViewDelegate.showError()
    }

    fun showProgress() {
        streamsViewDelegate.showProgress()
    }

    fun hideProgress() {
        streamsViewDelegate.hideProgress()
    }

    /**
     * Hides the progress indicator first so it and the no-results message are never visible
     * together.
     */
    fun setNoResultsVisible() {
        streamsViewDelegate.hideProgress()
        streamsViewDelegate.setNoResultsVisible(true)
    }

    fun addImpressionTracker(impressionTracker: ImpressionTracker) {
        streamsViewDelegate.addImpressionTracker(impressionTracker)
    }
}
