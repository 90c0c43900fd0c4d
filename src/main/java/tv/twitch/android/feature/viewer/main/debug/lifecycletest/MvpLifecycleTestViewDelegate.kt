/*
 * Shows a debug screen that lists tracked lifecycle events in a RecyclerView, headed by a control
 * row that forwards fragment push and pop requests to a Listener. render builds the list from the
 * tracker's events and the last tag used, then hands the whole list to the adapter. The control
 * row reads the tag field and the inclusive switch when a button is clicked, not when it is bound.
 * Clicks only reach the listener that is set at the moment of the click.
 */
package tv.twitch.android.feature.viewer.main.debug.lifecycletest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.viewer.main.R
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.core.strings.R as StringsR

class MvpLifecycleTestViewDelegate(context: Context, group: ViewGroup) :
    BaseViewDelegate(context, LayoutInflater.from(context).inflate(R.layout.mvp_lifecycle_test, group, false)) {

    /**
     * Clicks are dropped without effect while this is null.
     */
    var listener: Listener? = null

    private val adapter = TwitchAdapter()
    // The controls item is an extra item in the recycler, always at list[0]
    private val recyclerView: RecyclerView = contentView.findViewById(R.id.mvp_lifecycle_test_recycler_view)

    /**
     * The no-argument onPopFragmentClicked is used when the tag field is blank. The two-argument
     * form carries the typed tag and the switch state.
     */
    interface Listener {
        fun onPushFragmentClicked()
        fun onPopFragmentClicked(tag: String, inclusive: Boolean)
        fun onPushOrRecreateFragmentClicked(tag: String)
        fun onPopFragmentClicked()
    }

    /**
     * Declared inner so the click handlers can reach the outer listener and context.
     */
    private inner class MyControlsViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {

        val tagTextView: TextView = view.findViewById(R.id.mvp_lifecycle_test_tag)
        private val pushFragmentButton: TextView = view.findViewById(R.id.mvp_lifecycle_test_push_fragment)
        private val pushOrRecreateFragmentButton: TextView = view.findViewById(R.id.mvp_lifecycle_test_push_or_recreate_fragment)
        private val tagEditText: EditText = view.findViewById(R.id.mvp_lifecycle_test_input_tag)
        private val inclusiveSwitchCompat: SwitchCompat = view.findViewById(R.id.mvp_lifecycle_test_input_inclusive)
        private val popFragmentButton: TextView = view.findViewById(R.id.mvp_lifecycle_test_pop_fragment)

        init {
            pushFragmentButton.setOnClickListener {
                listener?.onPushFragmentClicked()
            }
            pushOrRecreateFragmentButton.setOnClickListener {
                // Empty or whitespace-only input becomes null. Any other text is passed as typed,
                // without trimming, so " a " stays " a ".
                val tag = tagEditText.text.takeIf { it.isNotBlank() }?.toString()
                // Push-or-recreate needs a tag, so blank input only shows a toast and no listener
                // method is called.
                if (tag == null) {
                    ToastUtil.create(this@MvpLifecycleTestViewDelegate.context)
                        .showToast(StringsR.string.mvp_lifecycle_test_tag_required_to_push_or_recreate)
                } else {
                    listener?.onPushOrRecreateFragmentClicked(tag)
                }
            }
            popFragmentButton.setOnClickListener {
                // The elvis fallback runs only when the tag is blank, because the two-argument
                // call returns Unit when a listener is set. If no listener is set, both branches
                // do nothing.
                tagEditText.text.takeIf { it.isNotBlank() }?.toString()?.let { tag ->
                    listener?.onPopFragmentClicked(tag, inclusiveSwitchCompat.isChecked)
                } ?: listener?.onPopFragmentClicked()
            }
        }
    }

    private inner class MyControlsRecyclerItem(private val tag: String?) : RecyclerAdapterItem {
        override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
            // Any holder of another type is left unchanged.
            if (viewHolder is MyControlsViewHolder) {
                // A null tag clears the label.
                viewHolder.tagTextView.text = tag
            }
        }

        override fun newViewHolderGenerator(): ViewHolderGenerator {
            return ViewHolderGenerator { MyControlsViewHolder(it) }
        }

        override fun getViewHolderResId(): Int {
            return R.layout.mvp_lifecycle_my_controls_item
        }
    }

    private class TrackedLifecycleEventViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val tagTextView: TextView = view.findViewById(R.id.mvp_lifecycle_tag)
        val lifecycleEventTextView: TextView = view.findViewById(R.id.mvp_lifecycle_event)
    }

    /**
     * Not inner, so it holds no reference to the delegate and needs none to bind.
     */
    internal class TrackedLifecycleEventRecyclerItem(private val trackedLifecycleEvent: LifecycleEventTracker.TrackedLifecycleEvent) :
        RecyclerAdapterItem {
        override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder !is TrackedLifecycleEventViewHolder) return
            viewHolder.run {
                tagTextView.text = trackedLifecycleEvent.tag
                // Displays the event's name property as raw text.
                lifecycleEventTextView.text = trackedLifecycleEvent.lifecycleEvent.name
            }
        }

        override fun newViewHolderGenerator(): ViewHolderGenerator {
            return ViewHolderGenerator { TrackedLifecycleEventViewHolder(it) }
        }

        override fun getViewHolderResId(): Int {
            return R.layout.mvp_tracked_lifecycle_event_item
        }
    }

    init {
        // Set up once here so that items from any later render call have an adapter and a layout
        // to appear in.
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    /**
     * Reads the tracker on each call. For example, three tracked events give four items, with the
     * control item first.
     */
    fun render(lifecycleEventTracker: LifecycleEventTracker, lastTagUsed: String?) {
        val items = sequenceOf<RecyclerAdapterItem>(MyControlsRecyclerItem(lastTagUsed))
            .plus(lifecycleEventTracker.getTrackedLifecycleEventsSnapshot().asSequence().map { TrackedLifecycleEventRecyclerItem(it) })
            .toList()
        // Replaces all existing items, so the previous render's rows are discarded.
        adapter.setAdapterItems(items)
    }
}
