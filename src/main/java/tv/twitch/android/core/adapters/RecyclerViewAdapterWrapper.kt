package tv.twitch.android.core.adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * Hands a RecyclerView adapter to the view that shows it.
 */
class RecyclerViewAdapterWrapper(private val adapter: RecyclerView.Adapter<*>) {
    fun getAdapter(): RecyclerView.Adapter<*> = adapter

    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }
}
