/*
 * Wraps a content list for the activity feed. It renders list state, keeps the list at the newest
 * item unless the user has scrolled back, and reports scroll-position changes to the presenter.
 * setAdapter wires the adapter, the tap on the "more below" prompt, and the scroll listener.
 * Scrolling back shows the prompt and pushes OnScrolledBack; reaching the bottom hides it and
 * pushes OnScrolledToBottom; tapping the prompt jumps to the last item.
 */
package tv.twitch.android.shared.activityfeed.ui

import tv.twitch.android.core.adapters.ScrolledBackListener
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.activityfeed.ActivityFeedPresenter
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState

class ActivityFeedViewDelegate(
    private val contentListViewDelegate: ContentListViewDelegate
) : RxViewDelegate<ActivityFeedViewDelegate.State, ActivityFeedPresenter.UpdateEvent.View>(contentListViewDelegate.contentView) {

    /**
     * Equality and hashing are hand-written over all four fields, so two states with the same
     * values compare equal.
     */
    class State(val listViewState: ListViewState, val itemCount: Int, val isScrolledBack: Boolean, val snapToBottom: Boolean) : ViewDelegateState {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is State) return false

            if (listViewState != other.listViewState) return false
            if (itemCount != other.itemCount) return false
            if (isScrolledBack != other.isScrolledBack) return false
            if (snapToBottom != other.snapToBottom) return false

            return true
        }

        override fun hashCode(): Int {
            var result = listViewState.hashCode()
            // Each field is folded in with the usual multiplier of 31, and booleans count as 1 or
            // 0.
            result = 31 * result + itemCount
            result = 31 * result + (if (isScrolledBack) 1 else 0)
            result = 31 * result + (if (snapToBottom) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "State(listViewState=$listViewState, itemCount=$itemCount, isScrolledBack=$isScrolledBack, snapToBottom=$snapToBottom)"
        }
    }

    init {
        // The prompt text is set once, at construction.
        val moreBelowString = context.getString(R.string.more_events_below)
        contentListViewDelegate.setMoreBelowText(moreBelowString)
    }

    fun setAdapter(adapter: TwitchAdapter) {
        contentListViewDelegate.setAdapter(adapter)
        // adapter.itemCount is read at tap time, so the jump goes to whatever item is last at that
        // moment.
        contentListViewDelegate.setMoreBelowClickListener {
            snapToBottom(adapter.itemCount)
        }
        // This listener both updates the prompt locally and informs the presenter. The presenter's
        // state then carries isScrolledBack back into render.
        adapter.setScrolledBackListener(object : ScrolledBackListener {
            override fun onScrolledBack() {
                contentListViewDelegate.showMoreBelow()
                pushEvent(ActivityFeedPresenter.UpdateEvent.View.OnScrolledBack)
            }

            override fun onScrolledToBottom() {
                contentListViewDelegate.hideMoreBelow()
                pushEvent(ActivityFeedPresenter.UpdateEvent.View.OnScrolledToBottom)
            }
        })
    }

    override fun render(state: State) {
        contentListViewDelegate.render(state.listViewState)
        // Snapping happens only when a snap is requested and the user has not scrolled back. For
        // example, an itemCount of 10 snaps to position 9, and an itemCount of 0 passes -1.
        if (!state.isScrolledBack && state.snapToBottom) {
            contentListViewDelegate.snapToPosition(state.itemCount - 1)
        }
    }

    private fun snapToBottom(itemCount: Int) {
        // Uses the same last-index arithmetic as render, minus the scrolled-back check, because
        // the tap is itself the request to go to the bottom.
        contentListViewDelegate.snapToPosition(itemCount - 1)
    }
}
