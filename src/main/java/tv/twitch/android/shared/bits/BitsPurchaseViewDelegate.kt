/*
 * Builds the bits purchase screen as a view delegate around a content list. The companion create
 * inflates the layout, builds a list delegate inside its list container and passes it to the
 * constructor. After that, adapter, progress, error, empty-state and configuration calls are
 * forwarded to that list. Close-button clicks and back presses both push BackPressed into one
 * event dispatcher, which subscribers read through eventObserver.
 */
package tv.twitch.android.shared.bits

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Flowable
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class BitsPurchaseViewDelegate(
    context: Context,
    root: View,
    private val mListViewDelegate: ContentListViewDelegate,
) : BaseViewDelegate(context, root), BackPressListener {

    private val viewEventDispatcher = EventDispatcher<ViewEvent>()

    private val closeButton: View = root.findViewById(R.id.close_button)

    sealed class ViewEvent : ViewDelegateEvent {
        object BackPressed : ViewEvent()
    }

    fun eventObserver(): Flowable<ViewEvent> = viewEventDispatcher.eventObserver()

    init {
        // Runs once at construction, so the width limit is in place before any adapter is set.
        mListViewDelegate.limitWidthInLandscapeOrLargeScreen()
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        mListViewDelegate.setAdapter(adapter)
    }

    fun setCloseButtonClickListener(listener: () -> Unit) {
        closeButton.setOnClickListener {
            listener()
            // The caller's listener runs first and BackPressed is pushed after it, so subscribers
            // see the event once the listener's work is done.
            viewEventDispatcher.pushEvent(ViewEvent.BackPressed)
        }
    }

    fun showProgress() {
        mListViewDelegate.showProgress()
    }

    fun hideProgress() {
        mListViewDelegate.hideProgress()
    }

    fun showError() {
        mListViewDelegate.showError()
    }

    fun setNoResultsVisible(visible: Boolean) {
        mListViewDelegate.setNoResultsVisible(visible)
    }

    override fun onConfigurationChanged() {
        mListViewDelegate.onConfigurationChanged()
    }

    override fun onBackPressed(): Boolean {
        // The event is pushed on every back press, and false is returned whether or not anyone is
        // subscribed.
        viewEventDispatcher.pushEvent(ViewEvent.BackPressed)
        return false
    }

    companion object {
        fun create(context: Context, container: ViewGroup?): BitsPurchaseViewDelegate {
            val inflater = LayoutInflater.from(context)
            // Inflated against the container with attachToRoot false, so create itself never adds
            // the root to the container and the caller decides where it goes.
            val viewRoot = inflater.inflate(R.layout.bits_purchase_view, container, false)

            val bitsSpendingListContainer: ViewGroup = viewRoot.findViewById(R.id.bits_list_container)
            val bitsSpendingListDelegate: ContentListViewDelegate = ContentListViewDelegate.createCustom(
                    inflater,
                    bitsSpendingListContainer,
                    ListViewDelegateConfig.rowsWithDefaultDivider(context),
                    NoContentConfig.createDefaultConfig(context))
            val padding = context.resources.getDimensionPixelSize(tv.twitch.android.core.resources.R.dimen.default_margin_large)
            // Equal padding goes on all four sides of the grid, and with clipping to padding
            // turned off, rows can scroll through the padded margin instead of being cut at its
            // edge.
            bitsSpendingListDelegate.gridView.setPadding(padding, padding, padding, padding)
            bitsSpendingListDelegate.gridView.setClipToPadding(false)
            bitsSpendingListContainer.addView(bitsSpendingListDelegate.contentView)

            return BitsPurchaseViewDelegate(
                    context,
                    viewRoot,
                    bitsSpendingListDelegate
            )
        }
    }
}
