/*
 * Shows a plain string as a header row in the profile schedule list. The item supplies the header
 * layout and a factory for its holder, and binding copies the string into that holder's single
 * text view.
 */
package tv.twitch.android.feature.profile.schedule

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.feature.profile.R

class ProfileScheduleHeaderRecyclerItem(context: Context, model: String) :
    ModelRecyclerAdapterItem<String>(context, model) {
    override fun getViewHolderResId(): Int = R.layout.profile_schedule_header_recycler_item

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { ProfileScheduleHeaderItemViewHolder(it) }
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Binding does nothing for a holder of any other type, so it cannot fail on a mismatched
        // view.
        if (viewHolder !is ProfileScheduleHeaderItemViewHolder) {
            return
        }
        viewHolder.text.text = model
    }

    class ProfileScheduleHeaderItemViewHolder(view: View) :
        AbstractTwitchRecyclerViewHolder(view) {
        /**
         * The view is looked up once, when the holder is created, and is reused on every later
         * bind.
         */
        val text = view.findViewById<TextView>(R.id.header_text)
    }
}
