package tv.twitch.android.core.adapters

import android.view.View

/**
 * Makes the view holder of an item from the view inflated for it.
 */
fun interface ViewHolderGenerator {
    fun generateViewHolder(view: View): AbstractTwitchRecyclerViewHolder
}
