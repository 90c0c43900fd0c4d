/*
 * Watches a RecyclerView with a LinearLayoutManager and reports when the user nears the end of the
 * list or is back near its start. The companion builds a helper and registers its listener with
 * the RecyclerView, and nothing here removes it. Events are pushed on every qualifying scroll
 * callback, so the same event can repeat many times while the user keeps scrolling in that region.
 */
package tv.twitch.android.shared.ui.elements.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate.ListViewEvent

class ScrollHelper private constructor(private val userScrollListener: UserScrollListener?,
                                       private val percentDistanceFromTop: Float,
                                       private val eventDispatcher: EventDispatcher<ListViewEvent>) {

    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Other layout managers are ignored without any event.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            // An empty list never produces events.
            if (totalItemCount <= 0) {
                return
            }
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            // With 100 items and 0.7, the threshold is 70. A first visible position of 62 with 10
            // children gives 72 ≥ 70, which fires the bottom events.
            val numItemsBeforeFetch = (totalItemCount * percentDistanceFromTop).toInt()
            if (firstVisibleItem + visibleItemCount >= numItemsBeforeFetch) {
                userScrollListener?.onScrolledToBottom()
                eventDispatcher.pushEvent(ListViewEvent.ScrolledToBottom)
            }
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // With that same threshold, the top event fires once the last visible position is at
            // or below 100 − 70 = 30.
            if (lastVisibleItemPosition <= (totalItemCount - numItemsBeforeFetch)) {
                eventDispatcher.pushEvent(ListViewEvent.ScrolledToTop)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // noop
        }
    }

    private fun attach(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(mScrollListener)
    }

    companion object {
        fun attachUserScrollListener(recyclerView: RecyclerView,
                                     listener: UserScrollListener?,
                                     eventDispatcher: EventDispatcher<ListViewEvent>,
                                     percentDistanceFromTop: Float = 0.7f) {
            ScrollHelper(listener, percentDistanceFromTop, eventDispatcher).attach(recyclerView)
        }
    }

}
