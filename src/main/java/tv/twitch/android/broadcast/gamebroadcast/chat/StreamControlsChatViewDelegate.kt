/*
 * Shows the broadcast overlay's chat section: a message list in a RecyclerView and a message
 * input, both inside a wrapper view that is placed into an overlay section container. The
 * presenter's state decides whether the input is hidden for read-only chat or shown next to a
 * close action button. Events leave through one merged Flowable: sends pushed from the input
 * listener, text changes mapped from the input delegate, and section events turned into a close
 * click. The chat adapter is supplied from outside, and its data-set-changed callback scrolls the
 * list. onDetach removes the scroll and layout listeners, and onDestroy releases the input and the
 * keyboard root view.
 */
package tv.twitch.android.broadcast.gamebroadcast.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Flowable

import tv.twitch.android.broadcast.databinding.BroadcastOverlayChatWrapperBinding
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlaySectionType
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlaySectionViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.chat.IChatListView
import tv.twitch.android.shared.chat.IChatViewDelegateListener
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.adapter.ChannelChatAdapter
import tv.twitch.android.shared.chat.adapter.ChatAdapter
import tv.twitch.android.shared.chat.events.MessageInputEvent
import tv.twitch.android.shared.chat.events.PrimaryButtonAction
import tv.twitch.android.shared.chat.messageinput.MessageInputEmptyListener
import tv.twitch.android.shared.chat.messageinput.MessageInputViewDelegate
import tv.twitch.android.shared.chat.messageinput.autocomplete.EmoteAutoCompleteMapProvider
import tv.twitch.android.shared.chat.model.ChatSendAction
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesUrlUtil
import tv.twitch.android.shared.ui.elements.util.KeyboardManager

class StreamControlsChatViewDelegate(root: ViewGroup) :
    RxViewDelegate<StreamControlsChatPresenter.State, StreamControlsChatViewDelegate.Event>(root),
    IChatListView {
    /**
     * Inflated with no parent; the init block later adds it to the section's content container.
     */
    private val chatWrapper: LinearLayout = BroadcastOverlayChatWrapperBinding.inflate(LayoutInflater.from(root.context)).root
    private val chatSectionViewDelegate: BroadcastOverlaySectionViewDelegate
    private val messageInputViewDelegate: MessageInputViewDelegate
    private var listener: IChatViewDelegateListener? = null
    private val recyclerView: RecyclerView = chatWrapper.findViewById(R.id.chat_message_recycler_view)
    /**
     * A span count of 1 makes the grid act as a plain vertical list, so its visible-position
     * queries map straight to message indices.
     */
    private val gridLayoutManager: GridLayoutManager = GridLayoutManager(root.context, 1)
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // True while a drag or fling is in progress, and false once scrolling returns to idle.
        private var haveScrolled = false
        var lastFirstIndex = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            haveScrolled = (newState != RecyclerView.SCROLL_STATE_IDLE)
        }

        // Marks the adapter as scrolled back only while the user is actively scrolling and the
        // newest item is not visible. For example, with 50 messages and position 45 last visible
        // during a drag, the flag becomes true. When position 49 becomes visible, the flag becomes
        // false.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstPositionIndex = gridLayoutManager.findFirstVisibleItemPosition()
            val lastPositionIndex = gridLayoutManager.findLastVisibleItemPosition()
            val lastDataItemIndex = (recyclerView.adapter?.itemCount ?: 0) - 1
            // With an empty or missing adapter the index is -1, and the flag is left as it was.
            if (lastDataItemIndex >= 0) {
                (recyclerView.adapter as? ChannelChatAdapter)?.isScrolledBack =
                    haveScrolled && lastPositionIndex != lastDataItemIndex
            }
            lastFirstIndex = firstPositionIndex
        }
    }

    // Keeps chat pinned to the newest message when the wrapper's height changes.
    private val layoutChangeListener: View.OnLayoutChangeListener =
        View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            recyclerView.adapter?.let {
                // Only a change in height triggers the jump, for example when the wrapper shrinks
                // from 800 to 500 pixels. A change in width alone leaves the scroll position
                // alone.
                if (oldBottom - oldTop != bottom - top) {
                    recyclerView.scrollToPosition(it.itemCount - 1)
                }
            }
        }

    private val messageInputListener: MessageInputEmptyListener =
        object : MessageInputEmptyListener() {
            override fun handleMessageSubmit(
                enteredText: String,
                action: ChatSendAction?
            ): Boolean {
                // The text and action are passed on unchanged as an event, so subscribers of
                // eventObserver perform the actual send.
                pushEvent(Event.MessageSendRequested(enteredText, action))
                return true
            }
        }

    /**
     * The section delegate must exist before its container takes the wrapper, and the
     * KeyboardManager singleton is given this wrapper as its root view until onDestroy clears it.
     */
    init {
        chatSectionViewDelegate =
            BroadcastOverlaySectionViewDelegate(root, BroadcastOverlaySectionType.Chat)
        messageInputViewDelegate = MessageInputViewDelegate(
            context,
            chatWrapper.findViewById(R.id.chat_message_input_view_container),
            KeyboardManager.getInstance().apply { setRootView(chatWrapper) })
        recyclerView.apply {
            layoutManager = gridLayoutManager
            // With no item animator, inserted and changed messages appear without animation.
            itemAnimator = null
            addOnScrollListener(scrollListener)
        }
        chatWrapper.addOnLayoutChangeListener(layoutChangeListener)
        chatSectionViewDelegate.sectionContentContainer.addView(chatWrapper)
        messageInputViewDelegate.setListener(messageInputListener)
        messageInputViewDelegate.setInputHint(
            messageInputViewDelegate.context.getString(tv.twitch.android.core.strings.R.string.message_chat_hint)
        )
    }

    fun setupAutoComplete(
        emoteAutoCompleteMapProvider: EmoteAutoCompleteMapProvider,
        animatedEmotesUrlUtil: AnimatedEmotesUrlUtil
    ) {
        messageInputViewDelegate.setupAutoComplete(emoteAutoCompleteMapProvider, animatedEmotesUrlUtil)
    }

    /**
     * Handles three states, and any other state changes nothing. ReadOnly hides the input, clears
     * it and removes the action button. InitialMessageInput shows and focuses the input with
     * NO_ACTION as the primary button. MessageInputState only updates the end button and leaves
     * visibility and focus as they were.
     */
    override fun render(state: StreamControlsChatPresenter.State) {
        if (state is StreamControlsChatPresenter.State.ReadOnly) {
            messageInputViewDelegate.setVisible(false)
            messageInputViewDelegate.clearMessageInputAndHideKeyboardAndChatTrays()
            chatSectionViewDelegate.render(BroadcastOverlaySectionViewDelegate.State.NoActionButton)
        } else if (state is StreamControlsChatPresenter.State.InitialMessageInput) {
            messageInputViewDelegate.setVisible(true)
            messageInputViewDelegate.showKeyboardAndFocus()
            messageInputViewDelegate.render(
                MessageInputViewDelegate.State(
                    false, false, PrimaryButtonAction.NO_ACTION, false
                )
            )
            chatSectionViewDelegate.render(
                BroadcastOverlaySectionViewDelegate.State.ActionButton(
                    tv.twitch.android.core.resources.R.drawable.ic_close_new
                )
            )
        } else if (state is StreamControlsChatPresenter.State.MessageInputState) {
            // The end button comes from the state, while the other flags stay false as in the
            // initial state.
            messageInputViewDelegate.render(
                MessageInputViewDelegate.State(
                    false, false, state.endActionButton, false
                )
            )
            chatSectionViewDelegate.render(
                BroadcastOverlaySectionViewDelegate.State.ActionButton(
                    tv.twitch.android.core.resources.R.drawable.ic_close_new
                )
            )
        }
    }

    /**
     * Combines events pushed by this delegate with mapped events from the two child delegates.
     * Every section event becomes ChatCloseClicked, whatever its content.
     */
    override fun eventObserver(): Flowable<Event> {
        return Flowable.merge(
            super.eventObserver(),
            messageInputViewDelegate.eventObserver()
                .ofType(MessageInputEvent.TextInputChanged::class.java)
                .map { Event.TextInputChanged(it.hasInput) },
            chatSectionViewDelegate.eventObserver().map { Event.ChatCloseClicked }
        )
    }

    /**
     * Adapters that are not ChannelChatAdapter are ignored, and the current adapter stays
     * attached.
     */
    override fun setChatAdapter(adapter: ChatAdapter) {
        if (adapter is ChannelChatAdapter) {
            (recyclerView.adapter as? ChannelChatAdapter)?.setDataSetChangedListener(null)
            recyclerView.adapter = adapter
            // Each data change reported by the adapter scrolls the list to the position it
            // reports.
            adapter.setDataSetChangedListener { position: Int ->
                recyclerView.scrollToPosition(
                    position
                )
            }
        }
    }

    override fun onDetach() {
        recyclerView.removeOnScrollListener(scrollListener)
        chatWrapper.removeOnLayoutChangeListener(layoutChangeListener)
    }

    override fun getLayoutResId(): Int {
        return R.id.chat_message_recycler_view
    }

    /**
     * Jumps without animation to the last item, and does nothing when no adapter is set.
     */
    override fun scrollToBottom() {
        recyclerView.adapter?.let {
            recyclerView.scrollToPosition(it.itemCount - 1)
        }
    }

    override fun setListener(listener: IChatViewDelegateListener?) {
        this.listener = listener
    }

    override fun getChildAt(index: Int): View? {
        return recyclerView.getChildAt(index)
    }

    override fun getLastVisibleItemIndex(): Int = gridLayoutManager.findLastVisibleItemPosition()

    override fun getFirstCompletelyVisibleItemIndex(): Int {
        return gridLayoutManager.findFirstCompletelyVisibleItemPosition()
    }

    override fun getFirstVisibleItemIndex(): Int = gridLayoutManager.findFirstVisibleItemPosition()

    override fun smoothScrollToPosition(position: Int) {
        recyclerView.smoothScrollToPosition(position)
    }

    /**
     * With no adapter this counts as showing the last item. Otherwise the last item must be
     * completely visible, so a partly cut-off newest message returns false.
     */
    override fun hasLastItemVisible(): Boolean {
        val adapter = recyclerView.adapter ?: return true
        return gridLayoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1
    }

    /**
     * Events emitted to the presenter: close requests, whether the input has text, and send
     * requests carrying the entered text and an optional action.
     */
    sealed class Event : ViewDelegateEvent {
        object ChatCloseClicked : Event()
        data class TextInputChanged(val hasInput: Boolean) : Event()
        data class MessageSendRequested(
            val enteredText: String,
            val sendAction: ChatSendAction?
        ) : Event()
    }

    /**
     * Kept separate from onDetach: it tears down the input delegate and clears the keyboard root
     * view that the init block set.
     */
    fun onDestroy() {
        messageInputViewDelegate.onDestroy()
        KeyboardManager.getInstance().clearRootView()
    }
}
