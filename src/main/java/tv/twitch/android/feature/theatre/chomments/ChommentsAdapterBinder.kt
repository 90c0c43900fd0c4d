/*
 * Keeps the chat-replay list of a VOD. It fills a ChannelChatAdapter with a header system message
 * followed by one item per fetched or cached chomment, and reports scroll, refresh and
 * overflow-click requests through a single event stream. When highlightChommentId is set, the
 * first appended chomment whose item id matches is highlighted for four seconds and scrolled to.
 * The id is then cleared so no later item matches. Every reset restarts the list from the header,
 * and init runs it once.
 */
package tv.twitch.android.feature.theatre.chomments

import android.text.SpannableString
import android.text.SpannedString
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.models.chomments.ChommentModel
import tv.twitch.android.shared.chat.adapter.ChannelChatAdapter
import tv.twitch.android.shared.chat.adapter.item.MessageRecyclerItem
import tv.twitch.android.shared.chat.chomments.ChommentMessageFactory
import tv.twitch.android.shared.chat.chomments.ChommentRecyclerItem
import tv.twitch.android.shared.chat.util.ChatUtil
import tv.twitch.android.shared.chomments.pub.ChommentsFetcher
import tv.twitch.android.util.ThreadUtil

class ChommentsAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    private val chommentsFetcher: ChommentsFetcher,
    private val chatUtil: ChatUtil,
    private val chommentMessageFactory: ChommentMessageFactory
) {

    /**
     * Events pushed to adapterEventObserver subscribers, which react by refreshing the view,
     * smooth-scrolling to a position or handling a chomment's overflow click.
     */
    sealed class Event {
        object ViewRefreshRequested : Event()
        data class SmoothScrollToPositionRequested(val position: Int) : Event()
        data class ChommentOverflowClicked(val chomment: ChommentModel) : Event()
    }

    companion object {
        private val HIGHLIGHT_DURATION_MS = TimeUnit.SECONDS.toMillis(4)
    }

    /**
     * Id of a chomment to highlight once it is appended; it is set back to null after the first
     * match.
     */
    var highlightChommentId: String? = null
    private var isHighlightingChomment = false

    private val eventDispatcher: EventDispatcher<Event> = EventDispatcher()
    val adapter = ChannelChatAdapter(200)

    init {
        reset()
    }

    fun adapterEventObserver(): Flowable<Event> {
        return eventDispatcher.eventObserver()
    }

    /**
     * True when no highlight id is set, or while a highlight's four-second window is still active.
     */
    fun lookingForChommentToHighlightOrCurrentlyHighlighting() =
        highlightChommentId.isNullOrEmpty() or isHighlightingChomment

    fun getCount() = adapter.itemCount

    fun teardown() {
        adapter.tearDown()
    }

    fun processFetchedChomments(chomments: List<ChommentModel>) {
        chomments.forEach {
            val item = createListItemForChomment(it)
            addItemToAdapter(item)
        }
    }

    private fun addHeaderListItems() {
        SpannableString(activity.resources.getString(StringsR.string.chomment_replay_header_text))
            .apply {
                chatUtil.markupSystemMessage(this)
            }
            .let {
                MessageRecyclerItem.create(activity, SpannedString(it))
            }
            .apply {
                paddingPx = activity.resources.getDimensionPixelSize(R.dimen.default_margin)
                textSizePx = activity.resources.getDimensionPixelSize(R.dimen.font_xsmall)
                setLineSpacingMultiplier(1.2f)
            }
            .let {
                // The header replaces the adapter's last system message while holding the
                // adapter's lock.
                synchronized(adapter) { adapter.replaceLastSystemMessage(it, true) }
            }
    }

    fun reset() {
        adapter.clearMessages()
        addHeaderListItems()
    }

    fun rebuildChommentsList(currentVodPosition: Int) {
        reset()
        // Rebuilds from the cached chomments for the given VOD position. A null cache leaves only
        // the header, and a matching item is still highlighted during the rebuild.
        chommentsFetcher.getCachedContent(currentVodPosition)?.forEach {
            val item = createListItemForChomment(it)
            addItemToAdapter(item)
        }
    }

    private fun createListItemForChomment(model: ChommentModel): ChommentRecyclerItem {
        return chommentMessageFactory.createChommentItem(
            chomment = model,
            overflowClickedCallback = { chomment ->
                eventDispatcher.pushEvent(Event.ChommentOverflowClicked(chomment))
            })
    }

    private fun addItemToAdapter(item: ChommentRecyclerItem) {
        adapter.addMessage(item)
        // A highlighted item yields its position, which then triggers the scroll request.
        highlightChomment(item)?.run { scrollToPosition(this) }
    }

    private fun scrollToPosition(position: Int) {
        // Positions outside 0 until the item count are dropped, so an empty list pushes no scroll
        // event.
        if (position in 0 until getCount()) {
            eventDispatcher.pushEvent(Event.SmoothScrollToPositionRequested(position))
        }
    }

    /**
     *  If looking for a specific chomment highlight it, then override our id so we don't highlight it again
     *
     *  @return the adapter position of the highlighted item, or null if no chomment was highlighted
     */
    private fun highlightChomment(item: ChommentRecyclerItem): Int? {
        if (highlightChommentId.isNullOrEmpty()) {
            return null
        }

        item.run {
            if (itemId == highlightChommentId) {
                setShouldHighlightBackground(true)
                isHighlightingChomment = true
                // After 4000 ms on the main thread the flag clears and a refresh event is pushed.
                ThreadUtil.runAfterDelayOnMainThread(HIGHLIGHT_DURATION_MS) {
                    isHighlightingChomment = false
                    eventDispatcher.pushEvent(Event.ViewRefreshRequested)
                }
                highlightChommentId = null

                // The item was just appended by addMessage, so its position is taken as the last
                // index; with 5 items this returns 4.
                return getCount() - 1
            }
            return null
        }
    }
}
