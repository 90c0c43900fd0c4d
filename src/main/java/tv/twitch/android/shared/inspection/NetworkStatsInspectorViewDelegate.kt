/*
 * Inflates a debug dialog that lists HTTP traffic stats and turns taps on its close button, clear
 * button and enable switch into Events pushed through RxViewDelegate. A presenter drives it by
 * calling render with a State, which rebuilds the recycler list and sets the switch. Each
 * HttpTrafficStats becomes one row item that shows a summary, a detail text hidden until the
 * summary is tapped, a thumbnail only for image URLs, and an alternating background.
 */
package tv.twitch.android.shared.inspection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.network.analytics.HttpTrafficStats
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.ImageUtil

class NetworkStatsInspectorViewDelegate(context: Context, container: ViewGroup?) :
    RxViewDelegate<NetworkStatsInspectorViewDelegate.State, NetworkStatsInspectorViewDelegate.Event>(
        context,
        LayoutInflater.from(context).inflate(R.layout.network_stats_debug_dialog, container, false)
    ) {

    private val closeButton: View = contentView.findViewById(R.id.close_button)
    private val clearButton: View = contentView.findViewById(R.id.clear_button)
    private val enabledSwitch: SwitchCompat = contentView.findViewById(R.id.enabled_switch)
    private val recyclerView: RecyclerView = contentView.findViewById(R.id.recycler_view)

    /**
     * Filled only by render; attached to recyclerView in init.
     */
    private val adapter = TwitchAdapter()

    init {
        closeButton.setOnClickListener {
            pushEvent(Event.CloseButtonClicked)
        }

        clearButton.setOnClickListener {
            pushEvent(Event.ClearButtonClicked)
        }

        // Setting isChecked in render also fires this listener when the value changes, so a render
        // that flips the switch pushes EnabledSwitchClicked too.
        enabledSwitch.setOnCheckedChangeListener { _, checked ->
            pushEvent(Event.EnabledSwitchClicked(checked))
        }

        recyclerView.adapter = adapter
        // Rows stack vertically in the order of the items given to the adapter.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun render(state: State) {
        // Each render wraps every stats entry in a new item, so the rows follow state.statsList in
        // order; an empty list clears the dialog.
        adapter.setAdapterItems(state.statsList.map {
            NetworkStatsRecyclerItem(it)
        })

        enabledSwitch.isChecked = state.isEnabled
    }

    data class State(
        val statsList: List<HttpTrafficStats>,
        val isEnabled: Boolean
    ) : ViewDelegateState, PresenterState

    sealed class Event : ViewDelegateEvent {
        object CloseButtonClicked : Event()
        object ClearButtonClicked : Event()
        data class EnabledSwitchClicked(val checked: Boolean) : Event()
    }

    /**
     * Binds one HttpTrafficStats to a row and supplies the layout and view holder that the adapter
     * uses for it.
     */
    private class NetworkStatsRecyclerItem(
        private val stats: HttpTrafficStats
    ) :
        RecyclerAdapterItem {
        override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
            // Holders of any other type are left untouched.
            if (viewHolder is NetworkStatsItemViewHolder) {
                viewHolder.summary.text = stats.getSummary()
                viewHolder.detail.text = stats.toString()

                val urlString = stats.url.toString()
                // The URL is wrapped in a File so ImageUtil can judge it by its extension.
                val isImage = ImageUtil.isImageExtension(File(urlString))

                if (isImage) {
                    viewHolder.thumbnail.setImageURL(urlString, showPlaceholder = true)
                    viewHolder.thumbnail.visibility = View.VISIBLE
                } else {
                    // The thumbnail is hidden explicitly because a recycled holder may still show
                    // it from an earlier image row.
                    viewHolder.thumbnail.visibility = View.GONE
                }

                // Alternate row backgrounds for readability
                @ColorRes val bg = if (viewHolder.adapterPosition % 2 == 0) CoreR.color.background_body else CoreR.color.twitch_purple_11
                // Position 0 and 2 get background_body, while 1 and 3 get twitch_purple_11; a
                // holder with no position (-1) gives -1 % 2 == -1 and gets purple.
                val color = ContextCompat.getColor(viewHolder.itemView.context, bg)
                viewHolder.itemView.setBackgroundColor(color)
            }
        }

        override fun getViewHolderResId(): Int {
            return R.layout.network_stats_item
        }

        override fun newViewHolderGenerator(): ViewHolderGenerator {
            // Pairs network_stats_item with NetworkStatsItemViewHolder so the ids looked up there
            // exist.
            return ViewHolderGenerator { view -> NetworkStatsItemViewHolder(view) }
        }

        private class NetworkStatsItemViewHolder(view: View) :
            AbstractTwitchRecyclerViewHolder(view) {
            val summary: TextView = view.findViewById(R.id.summary)
            val detail: TextView = view.findViewById(R.id.detail)
            val thumbnail: NetworkImageWidget = view.findViewById(R.id.thumbnail)

            init {
                // bindToViewHolder never resets detail visibility, so a recycled holder keeps the
                // expanded or collapsed state it last had.
                detail.visibility = View.GONE
                summary.setOnClickListener {
                    if (detail.visibility == View.VISIBLE) {
                        detail.visibility = View.GONE
                    } else {
                        detail.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
