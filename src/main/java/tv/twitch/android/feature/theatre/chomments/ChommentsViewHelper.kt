/*
 * Clears chomment highlights in a list. It first tries to animate one visible highlighted row back
 * to normal and stops once a row animates. If no row animates, it clears the highlight flag on
 * every chomment item in the adapter without animation. A null binder makes it return at once.
 */
package tv.twitch.android.feature.theatre.chomments

import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.shared.chat.IChatListView
import tv.twitch.android.shared.chat.chomments.ChommentRecyclerItem

class ChommentsViewHelper {

    companion object {
        fun clearHighlightedBackground(listView: IChatListView, binder: ChommentsAdapterBinder?) {
            if (binder == null) {
                return
            }

            // This is the number of visible rows minus one, so the loop covers both ends. For
            // example, with first 5 and last 8, i runs 0 to 3 over positions 5 to 8. A negative
            // value skips the visible pass.
            val subviewCount = listView.lastVisibleItemIndex - listView.firstVisibleItemIndex
            if (subviewCount >= 0) {
                for (i in 0..subviewCount) {
                    val adapterPosition = listView.firstVisibleItemIndex + i
                    if (binder.adapter.isValidItemIndex(adapterPosition)) {
                        val adapterItem: RecyclerAdapterItem? = binder.adapter.getItemAtPosition(adapterPosition)
                        if (adapterItem is ChommentRecyclerItem) {
                            // Child index i is paired with adapter position first plus i.
                            val didAnimateView = adapterItem.animateBackgroundToUnhighlightedStateIfNeeded(listView.getChildAt(i))
                            if (didAnimateView) {
                                // Returning here leaves the highlight flag set on items that are
                                // off screen.
                                return
                            }
                        }

                    }
                }
            }

            // Fallback: no visible row animated, so the flag is reset on every item in the binder.
            for (i in 0 until binder.getCount()) {
                if (binder.adapter.isValidItemIndex(i)) {
                    val adapterItem: RecyclerAdapterItem? = binder.adapter.getItemAtPosition(i)
                    if (adapterItem is ChommentRecyclerItem) {
                        adapterItem.setShouldHighlightBackground(false)
                    }
                }
            }
        }
    }
}
