/*
 * Binds one language row in a RecyclerView by showing the view model's display name and, on a tap,
 * pushing a LanguageSelected event with that language into the dispatcher passed in. The holder
 * type, layout and generator declared here tie the row to its view.
 */
package tv.twitch.android.shared.language.picker.search.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.language.picker.R
import tv.twitch.android.shared.language.picker.search.adapter.StreamLanguageSearchAdapterBinder.Event

class LanguageRecycleItem(
        private val languageViewModel: LanguageViewModel,
        private val eventDispatcher: EventDispatcher<Event>
) : RecyclerAdapterItem {

    class LanguageViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val language: TextView = view.findViewById(R.id.language)
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Holders of any other type are left untouched, so a mismatched holder simply stays
        // unbound.
        if(viewHolder !is LanguageViewHolder) return

        viewHolder.language.text = languageViewModel.displayName

        // The listener is replaced on every bind, so a recycled holder reports the language of the
        // item it was last bound to.
        viewHolder.language.setOnClickListener {
            eventDispatcher.pushEvent(Event.LanguageSelected(languageViewModel.language))
        }
    }

    override fun getViewHolderResId(): Int = R.layout.adapter_item_language

    /**
     * Creates holders for views inflated from the layout named above, which must contain the view
     * with the language id.
     */
    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { view -> LanguageViewHolder(view) }
}
