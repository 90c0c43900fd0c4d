package tv.twitch.android.shared.chat

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.chat.adapter.ChannelChatAdapter
import tv.twitch.android.shared.chat.adapter.ChatAdapter

/**
 * Main point of access for anything that needs to do with the display the chat from the chat recycler view
 */
@SuppressLint("ResourceType")
class ChatRecyclerViewDelegate(private val root: View) : BaseViewDelegate(root.context, root), IChatListView {
    /**
     * getLayoutResId returns a view id here, so it is used with findViewById.
     */
    val recyclerView: RecyclerView = root.findViewById(layoutResId)
    /**
     * A span count of 1 makes this a single-column list.
     */
    private val gridLayoutManager = GridLayoutManager(root.context, 1)
    private var listener: IChatViewDelegateListener? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        private var haveScrolled = false
        var lastFirstIndex: Int = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // This is true only while dragging or settling. Scroll events that arrive while idle
            // therefore clear isScrolledBack.
            haveScrolled = newState != RecyclerView.SCROLL_STATE_IDLE
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition()

            // This is the index of the newest item. It is -1 for an empty or missing adapter, so
            // the update below is skipped.
            val unscrolledItemCount = (recyclerView.adapter?.itemCount ?: 0) - 1

            if (unscrolledItemCount >= 0) {
                (recyclerView.adapter as? ChannelChatAdapter)?.isScrolledBack =
                    haveScrolled && lastVisibleItem != unscrolledItemCount
            }

            this.lastFirstIndex = firstVisibleItem
        }
    }

    /**
     * Only a height change scrolls. Moves with the same height and width-only changes are ignored.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
        recyclerView.adapter?.let { adapter ->
            if ((oldBottom - oldTop) != (bottom - top)) {
                // Keep the newest message in view when the chat height changes
                recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    init {
        with(recyclerView) {
            layoutManager = gridLayoutManager
            // Without an item animator, inserted and changed messages show without animation.
            itemAnimator = null

            addOnScrollListener(scrollListener)
            // The listener is on root, not the recycler view, and onDetach removes it from root.
            root.addOnLayoutChangeListener(layoutChangeListener)
        }
    }

    /**
     * Id of the chat recycler view
     */
    override fun getLayoutResId(): Int = R.id.chat_message_recycler_view

    /**
     * Scroll to the last element in the chat
     */
    override fun scrollToBottom() {
        recyclerView.adapter?.let { adapter ->
            recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
    }

    /**
     * Set listener for the delegate
     */
    override fun setListener(listener: IChatViewDelegateListener) {
        this.listener = listener
    }

    /**
     * Set the chat adapter for the recycler view
     */
    override fun setChatAdapter(adapter: ChatAdapter) {
        // Adapters that are not ChannelChatAdapter are ignored, and the current adapter stays.
        if (adapter is ChannelChatAdapter) {
            (recyclerView.adapter as? ChannelChatAdapter)?.dataSetChangedListener = null
            recyclerView.adapter = adapter
            adapter.dataSetChangedListener = { index -> recyclerView.scrollToPosition(index) }
        }
    }

    override fun onDetach() {
        recyclerView.apply {
            removeOnScrollListener(scrollListener)
            root.removeOnLayoutChangeListener(layoutChangeListener)
        }
    }

    /**
     * Get the child view at an index in the recycler view
     */
    override fun getChildAt(index: Int): View? = recyclerView.getChildAt(index)

    /**
     * Get the last visible index of the recycler view
     */
    override fun getLastVisibleItemIndex(): Int = gridLayoutManager.findLastVisibleItemPosition()

    /**
     * Get the first completely visible index of the recycler view
     */
    override fun getFirstCompletelyVisibleItemIndex(): Int = gridLayoutManager.findFirstCompletelyVisibleItemPosition()

    /**
     * Get the first visible index of the recycler view
     */
    override fun getFirstVisibleItemIndex(): Int = gridLayoutManager.findFirstVisibleItemPosition()

    /**
     * Smooth scroll to an index in the recycler view
     */
    override fun smoothScrollToPosition(index: Int) = recyclerView.smoothScrollToPosition(index)

    /**
     * Is the last item completely visible in the recycler view
     */
    override fun hasLastItemVisible(): Boolean {
        // No adapter counts as scrolled to the bottom. An empty adapter also returns true, since
        // NO_POSITION (-1) equals itemCount - 1.
        val adapter = recyclerView.adapter ?: return true
        return gridLayoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1
    }
}
