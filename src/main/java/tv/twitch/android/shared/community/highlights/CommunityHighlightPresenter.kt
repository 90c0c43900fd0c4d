/*
 * The adapter binder decides which pages exist, and the presenter keeps only the page index, the
 * pending set, the expanded model and the compact flag beside it. Each change to that data,
 * whether from pushEvent or a page selection, ends in updateState. updateState derives two
 * outputs: the view state rendered through the view delegate, and the coarser
 * CommunityHighlightState that other components observe. The adapter must be set on the view
 * before super.attach, so the first render finds it.
 */
package tv.twitch.android.shared.community.highlights

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

/**
 * Keeps the chat's community highlights (polls, predictions, hype trains, pinned messages ...)
 * as the pages of one pager, newest first. Highlights that arrive while the user is on another
 * page wait in the "new events" pill. One highlight at a time can be expanded, which takes over
 * the area; the area can also be shrunk to its compact form. One per chat, so the highlights the
 * chat's presenters add reach the area the chat view shows.
 */
@FragmentScope
class CommunityHighlightPresenter @Inject constructor(
    private val adapterBinder: CommunityHighlightAdapterBinder,
    private val tracker: CommunityHighlightTracker
) : RxPresenter<CommunityHighlightPresenter.State, CommunityHighlightViewDelegate>(), CommunityHighlightUpdater {

    /**
     * The state the highlight area is rendered from.
     */
    data class State(val viewState: CommunityHighlightViewDelegate.State) : PresenterState

    sealed class Event : ViewDelegateEvent {
        data class OnPageSelect(val position: Int) : Event()
        object PillAnimationComplete : Event()
        data class OnPageSwipe(val interactionType: CommunityHighlightTracker.InteractionType, val endPage: Int) : Event()
    }

    /**
     * Kept apart from the presenter's own state; it carries only the four-way summary, which
     * highlightStateObserver deduplicates.
     */
    private val highlightStates = StateObserver<CommunityHighlightState>()
    /**
     * Keeps insertion order and collapses duplicates by the view model's equality.
     */
    private val pendingHighlights = LinkedHashSet<CommunityHighlightViewModel>()
    private var expandedHighlight: CommunityHighlightExpandedViewModel? = null
    private var isCompact = false
    /**
     * Index into the adapter, with 0 as the newest page; it must be adjusted whenever pages are
     * added in front or removed.
     */
    private var currentPage = 0

    init {
        // distinctUntilChanged skips a render when neither the view nor the state changed, for
        // example when updateState runs twice on the same data.
        directSubscribe(viewAndStateObserver().distinctUntilChanged()) { (view, state) -> view.render(state.viewState) }
        directSubscribe(viewEventObserver()) { onViewEvent(it) }
        // Pushes a first state so observers have a value before any highlight arrives.
        updateState(scrollToTop = false)
    }

    override fun attach(viewDelegate: CommunityHighlightViewDelegate) {
        // Placed before super.attach, which may trigger a render through the subscription above.
        viewDelegate.setAdapter(adapterBinder.adapterWrapper)
        super.attach(viewDelegate)
    }

    override fun isActiveHighlight(highlightId: String): Boolean = adapterBinder.adapterContains(highlightId)

    override fun pushEvent(update: CommunityHighlightUpdate) {
        when (update) {
            is CommunityHighlightUpdate.AddCommunityHighlight -> addHighlight(update.model)
            is CommunityHighlightUpdate.RemoveCommunityHighlight -> {
                // Only acts when the binder really removed something; a null highlightId drops
                // pending entries of the whole event type.
                if (adapterBinder.removeHighlight(update.eventType, update.highlightId)) {
                    pendingHighlights.removeAll { it.eventType == update.eventType && (update.highlightId == null || it.highlightId == update.highlightId) }
                    // The expanded model is matched by event type, not by id, so removing any
                    // highlight of that type collapses it.
                    if (expandedHighlight?.eventType == update.eventType) {
                        expandedHighlight = null
                    }
                    // Clamps the page to the last one left. Example: with pages 0 to 3 and
                    // currentPage 3, one removal leaves size 3, so currentPage becomes 2; with no
                    // pages left the bound is 0.
                    currentPage = currentPage.coerceAtMost((adapterBinder.size() - 1).coerceAtLeast(0))
                    updateState(scrollToTop = false)
                }
            }
            is CommunityHighlightUpdate.ExpandHighlight -> {
                // An unknown id is ignored and the state stays as it was.
                val model = adapterBinder.getHighlightById(update.highlightId) ?: return
                // The page shows the expanded model, so an expanded view placed below its banner is bound there.
                expandedHighlight = CommunityHighlightExpandedViewModel(model, update.expandedViewDelegate, update.expandedPlacement)
                    .also { adapterBinder.updateHighlight(it) }
                updateState(scrollToTop = false)
            }
            is CommunityHighlightUpdate.CollapseHighlight -> {
                if (expandedHighlight?.eventType == update.eventType) {
                    // Puts the plain model back on the page in place of the expanded one bound at
                    // expand time.
                    adapterBinder.updateHighlight(expandedHighlight!!.viewModel)
                    expandedHighlight = null
                    updateState(scrollToTop = false)
                }
            }
            // Only flips the flag. The view state does not carry it, so it shows only in
            // highlightStates, and only while nothing is expanded.
            CommunityHighlightUpdate.ToggleCompact -> {
                isCompact = !isCompact
                updateState(scrollToTop = false)
            }
        }
    }

    override fun highlightStateObserver(): Flowable<CommunityHighlightState> =
        highlightStates.stateObserver().distinctUntilChanged()

    override fun highlightVisibilityObservable(): Flowable<Boolean> =
        highlightStateObserver().map { it != CommunityHighlightState.Hidden }.distinctUntilChanged()

    /**
     * True while the area shows and [highlightId] is the page in view.
     */
    override fun highlightVisibleObserver(highlightId: String): Flowable<Boolean> =
        stateObserver().map { state ->
            state.viewState !is CommunityHighlightViewDelegate.State.Hidden &&
                adapterBinder.getHighlightByPosition(currentPage)?.highlightId == highlightId
        }.distinctUntilChanged()

    private fun addHighlight(model: CommunityHighlightViewModel) {
        // An id already present is updated in place: no new page, no page shift and no pending
        // entry.
        if (adapterBinder.adapterContains(model.highlightId)) {
            adapterBinder.updateHighlight(model)
            updateState(scrollToTop = false)
            return
        }
        adapterBinder.addHighlight(model)
        val onFirstPage = currentPage == 0
        if (onFirstPage) {
            // The impression is sent only when the user is on the newest page and so sees the new
            // one; the size already counts that page.
            tracker.sendImpressionEvent(model.eventType, adapterBinder.size())
        } else {
            // The new page went in front, so the one in view moved one place down.
            currentPage++
            pendingHighlights.add(model)
        }
        // Scrolls to the top only from the first page, so a user reading an older page is not
        // moved.
        updateState(scrollToTop = onFirstPage)
    }

    private fun onViewEvent(event: Event) {
        when (event) {
            is Event.OnPageSelect -> {
                currentPage = event.position
                // Viewing a pending highlight removes its pill entry; reaching page 0 clears all
                // of them, since every pending page was added in front.
                adapterBinder.getHighlightByPosition(event.position)?.let { pendingHighlights.remove(it) }
                if (event.position == 0) {
                    pendingHighlights.clear()
                }
                adapterBinder.getTypeByPosition(event.position)?.let {
                    tracker.sendImpressionEvent(it, adapterBinder.size())
                }
                updateState(scrollToTop = false)
            }
            is Event.OnPageSwipe -> tracker.sendSwipeEvent(event.interactionType, adapterBinder.size())
            Event.PillAnimationComplete -> Unit
        }
    }

    private fun updateState(scrollToTop: Boolean) {
        val expanded = expandedHighlight
        // A copy, so the pushed state keeps a snapshot that later edits to pendingHighlights
        // cannot change, and distinctUntilChanged compares real values.
        val pending = pendingHighlights.toSet()
        // The order matters: an empty binder hides the area even if an expanded model is still
        // set, and an expanded model takes precedence over the compact flag.
        when {
            adapterBinder.isEmpty() -> {
                pushState(State(CommunityHighlightViewDelegate.State.Hidden))
                highlightStates.pushState(CommunityHighlightState.Hidden)
            }
            expanded != null -> {
                pushState(State(CommunityHighlightViewDelegate.State.Expanded(expanded, pending)))
                highlightStates.pushState(CommunityHighlightState.Expanded)
            }
            else -> {
                pushState(State(CommunityHighlightViewDelegate.State.Visible(scrollToTop, pending)))
                highlightStates.pushState(if (isCompact) CommunityHighlightState.Compact else CommunityHighlightState.Default)
            }
        }
    }
}
