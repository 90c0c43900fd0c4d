/*
 * Renders the leaderboards header pager from the presenter's State and reports what the user does
 * as Events. render shows or hides the pager, its container and the container's parent together.
 * When the header is visible, render fills the items through the adapter binder, scrolls to the
 * selected leaderboard and, in landscape, starts the header animator. A start-aligned snap helper
 * reports settled pages to a listener, which emits HeaderSwiped only when the page changes.
 * eventObserver joins this delegate's events, animator completions and adapter binder events into
 * one stream.
 */
package tv.twitch.android.shared.leaderboards.header

import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import io.reactivex.Flowable
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.shared.leaderboards.databinding.LeaderboardsHeaderPagerViewBinding
import tv.twitch.android.shared.leaderboards.header.LeaderboardsHeaderPresenter.State
import tv.twitch.android.shared.leaderboards.repository.LeaderboardsDataState

class LeaderboardsHeaderViewDelegate(
    private val container: ViewGroup,
    private val adapterBinder: LeaderboardsHeaderAdapterBinder,
    private val viewBinding: LeaderboardsHeaderPagerViewBinding = LeaderboardsHeaderPagerViewBinding.inflate(
        LayoutInflater.from(container.context), null, false
    ),
    private val experience: Experience = Experience.getInstance()
) : RxViewDelegate<State, LeaderboardsHeaderViewDelegate.Event>(viewBinding.root) {

    private val headerAnimator = LeaderboardsHeaderAnimator(viewBinding.leaderboardsHeaderPager)

    /**
     * Tracks the last settled page so that only real page changes become events. A snap that lands
     * on the same page emits nothing.
     */
    private val positionChangeListener = object : GravitySnapHelper.SnapListener {

        // Stays null until the first render or snap sets it, and while it is null no event is
        // emitted. For example, with 0 stored, a snap to 1 pushes HeaderSwiped(0, 1) and stores 1,
        // and a second snap to 1 pushes nothing.
        var previousPosition: Int? = null

        override fun onSnap(position: Int) {
            previousPosition?.let {
                if (it != position) {
                    pushEvent(Event.HeaderSwiped(it, position))
                }
            }

            previousPosition = position
        }
    }

    // In landscape, touching the pager pauses the header animation and releasing it schedules the hide animation
    private val onItemTouchListener = object : RecyclerView.SimpleOnItemTouchListener() {

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (experience.isLandscapeMode(context)) {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> headerAnimator.cancelOngoingAnimation()
                    MotionEvent.ACTION_UP -> headerAnimator.startDelayedHeaderAnimationOut()
                }
            }
            // The listener never consumes the gesture itself, so taps and scrolls still reach the
            // pager's items.
            return super.onInterceptTouchEvent(rv, e)
        }
    }

    /**
     * The adapter, layout manager and listeners must be attached before the first render, because
     * render scrolls the pager right away.
     */
    init {
        setUpAdapter()
    }

    override fun render(state: State) {
        when (state) {
            is State.Disabled -> setLeaderboardVisibilityForBoolean(false)
            is State.Enabled -> {
                // The presenter's flag and the configuration's hide flag must both allow the
                // header, or the whole block is hidden.
                val isVisible =
                    state.isVisible && !state.leaderboardHeaderConfiguration.shouldHideLeaderboardsHeader
                setLeaderboardVisibilityForBoolean(isVisible)
                if (isVisible) {
                    adapterBinder.setLeaderboardHeaderItems(state)

                    // Picks the page for the selected type. For example, if the enabled types are
                    // [A, B, C] and state.type is B, the pager scrolls to 1; if the data is not
                    // loaded or the leaderboard is disabled, it scrolls to 0.
                    val position = when (val dataState = state.dataState) {
                        is LeaderboardsDataState.Loaded -> {
                            if (dataState.leaderboardsSettings.isLeaderboardEnabled) {
                                dataState.enabledLeaderboardTypes.indexOf(state.type)
                            } else {
                                0
                            }
                        }
                        else -> 0
                    }
                    viewBinding.leaderboardsHeaderPager.scrollToPosition(position)

                    // Seeds the swipe baseline only once. Otherwise each render would overwrite
                    // the page the user last swiped to.
                    if (positionChangeListener.previousPosition == null) {
                        positionChangeListener.previousPosition = position
                    }
                }

                // Portrait never animates. In landscape, the header slides in only when it is not
                // already animating, so repeated renders do not restart the animation.
                if (experience.isPortraitMode(context)) {
                    headerAnimator.cancelOngoingAnimation()
                } else if (isVisible && !headerAnimator.isAnimating) {
                    headerAnimator.startHeaderAnimationIn()
                }
            }
        }
    }

    /**
     * Hides or shows three levels at once: the given container, this delegate's root and the
     * container's parent if it is a ViewGroup. When the header is hidden, any running animation is
     * also stopped.
     */
    private fun setLeaderboardVisibilityForBoolean(isVisible: Boolean) {
        container.visibilityForBoolean(isVisible)
        contentView.visibilityForBoolean(isVisible)
        (container.parent as? ViewGroup)?.let { it.visibilityForBoolean(isVisible) }

        if (!isVisible) {
            headerAnimator.cancelOngoingAnimation()
        }
    }

    override fun eventObserver(): Flowable<Event> {
        // Animator emissions carry no data here; each one becomes the single AnimationFinished
        // event.
        return Flowable.merge(
            super.eventObserver(),
            headerAnimator.eventObserver().map { Event.AnimationFinished },
            adapterBinder.eventObserver()
        )
    }

    private fun setUpAdapter() {
        viewBinding.leaderboardsHeaderPager.adapter = adapterBinder.adapterWrapper.getAdapter()
        viewBinding.leaderboardsHeaderPager.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        viewBinding.leaderboardsHeaderPager.addOnItemTouchListener(onItemTouchListener)
        // Snaps each swipe so a page's start edge lines up with the pager's start, and reports the
        // resulting adapter position to positionChangeListener.
        val snapHelper = GravitySnapHelper(Gravity.START, positionChangeListener)
        snapHelper.attachToRecyclerView(viewBinding.leaderboardsHeaderPager)
    }

    /**
     * Every action the header can report; the item views push them through the adapter binder, and
     * this delegate pushes them itself.
     */
    sealed class Event : ViewDelegateEvent {
        data class RankingsClicked(val type: LeaderboardType) : Event()
        data class ContributionSuggestionClicked(
            val type: LeaderboardType,
            val suggestionText: StringResource
        ) : Event()

        object AnimationFinished : Event()
        object AvatarClicked : Event()
        object FollowButtonClicked : Event()
        data class SubscribeButtonClicked(
            val subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata,
        ) : Event()

        data class HeaderSwiped(val previousPosition: Int, val currentPosition: Int) : Event()
    }
}
