package tv.twitch.android.shared.community.highlights

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import tv.twitch.android.core.adapters.RecyclerViewAdapterWrapper
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.R.plurals
import tv.twitch.android.shared.community.highlights.CommunityHighlightPresenter.Event
import tv.twitch.android.shared.ui.elements.animation.DepthPageTransformer

/**
 * This delegate class manages the Community Highlight UI. It displays
 * various highlights such as events or notices for users. The delegate has 3 states:
 * 1. hidden - UI is hidden and the view is GONE
 * 2. visible - has a ViewPager2, TabLayout, and pill that are dependent on presence of items, has
 *    a separate container for expanded views
 * 3. expanded - interaction is disabled, the tabs are hidden and the expanded view is placed
 *    over or below the list
 */
class CommunityHighlightViewDelegate(
    context: Context,
    viewGroup: ViewGroup,
    private val highlightUtil: CommunityHighlightUtil,
) : RxViewDelegate<CommunityHighlightViewDelegate.State, Event>(
    context,
    LayoutInflater.from(context).inflate(
        R.layout.community_highlight_layout,
        viewGroup,
        false
    )
) {
    /**
     * Community Highlight States
     */
    sealed class State : ViewDelegateState {
        /**
         * The host view is/should be hidden
         */
        object Hidden : State()

        /**
         * The host view should be visible
         */
        data class Visible(
            val scrollToTop: Boolean,
            val pendingHighlights: Set<CommunityHighlightViewModel>,
        ) : State()

        /**
         * The host view is a uni-tasking surface and should hide certain views
         */
        data class Expanded(
            val expandedHighlight: CommunityHighlightExpandedViewModel,
            private val pendingHighlights: Set<CommunityHighlightViewModel>,
        ) : State()
    }

    companion object;

    /**
     * True only while the Expanded state is rendered; it keeps the tabs at alpha 0 even when there
     * are several pages.
     */
    private var shouldForceHideTab = false

    private val pageTransformer = DepthPageTransformer()
    private val viewPager: ViewPager2 = findView(R.id.highlights_pager)
    private val tabLayout: TabLayout = findView(R.id.highlight_tab_layout)
    private val pillContainer: LinearLayout = findView(R.id.new_event_pill)
    private val pillText: TextView = findView(R.id.new_event_pill_text)
    private val pillIcon: ImageView = findView(R.id.new_event_pill_icon)
    private val expandedOverlayContainer: FrameLayout = findView(R.id.expanded_container)

    private val pillAnimator = AnimatorInflater.loadAnimator(context, R.animator.new_event_pill)
    /**
     * After a 3000 ms delay, the tabs fade from fully visible to invisible over 250 ms.
     */
    private val tabAnimatorOut = ObjectAnimator.ofFloat(tabLayout, "alpha", 1f, 0f).apply {
        startDelay = 3000
        duration = 250
    }

    /**
     * This class helps to manage state for the tracker to understand what the last active tab is
     * and where to navigate if the swipe direction of the user is known.
     */
    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Each page selection also restarts the tab fade, so the tabs show again for another 3
            // seconds.
            pushEvent(Event.OnPageSelect(position))
            handleTabLayoutAnimation()
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> sendSwipeDirectionEvent()
                // Remember the page where the drag began, so the direction can be worked out when
                // scrolling settles.
                ViewPager2.SCROLL_STATE_DRAGGING -> dragStartPage = viewPager.currentItem
            }
        }
    }
    /**
     * Stays -1 until the user first drags the pager.
     */
    private var dragStartPage = -1

    init {
        viewPager.registerOnPageChangeCallback(PageChangeListener())
        // The animator is inflated from XML without a view, so it must be given the pill as its
        // target before it runs.
        pillAnimator.setTarget(pillContainer)
    }

    override fun render(viewState: State) {
        when (viewState) {
            is State.Hidden -> contentView.visibility = GONE
            is State.Expanded -> with(viewState) {
                // put the expanded view over the list, or let the list take the full height
                with (expandedHighlight) {
                    when (placement) {
                        CommunityHighlightExpandedPlacement.Overlay -> {
                            expandedOverlayContainer.apply {
                                visibility = VISIBLE
                                // Clear any earlier expanded view first, so the container only
                                // ever holds one.
                                removeAllViews()
                                expandedViewDelegate.removeFromParentAndAddTo(this)
                            }
                        }
                        CommunityHighlightExpandedPlacement.Below -> {
                            viewPager.layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                            )
                        }
                        else -> { }
                    }
                }

                // disable interaction
                viewPager.isUserInputEnabled = false

                // Set the flag before recomputing the tabs, so they drop to alpha 0 instead of
                // fading.
                shouldForceHideTab = true
                handleTabLayoutAnimation()
            }
            is State.Visible -> with(viewState) {
                // Tabs are not recomputed here. After leaving Expanded they stay hidden until the
                // next page selection.
                shouldForceHideTab = false
                viewPager.isUserInputEnabled = true
                contentView.visibility = VISIBLE
                // Only hides the overlay. Its child view is removed on the next Overlay render.
                expandedOverlayContainer.visibility = GONE
                // Restore WRAP_CONTENT height, because the Below placement switched it to
                // MATCH_PARENT.
                viewPager.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                )
                if (scrollToTop) {
                    viewPager.setCurrentItem(0, true)
                }

                updateNewEventPill(pendingHighlights)
            }
        }
    }

    /**
     * Update the pill that handles new events that are added.
     */
    private fun updateNewEventPill(set: Set<CommunityHighlightViewModel>) {
        // 1 pending shows that highlight's own text and icon. 2 or more show a count, for example
        // "3 new events" with a plus icon. 0 hides the pill.
        val size = set.size
        when {
            size == 1 -> {
                pillContainer.visibility = VISIBLE
                val model = set.first()
                val type = model.eventType
                when(val pillVm = model.pillViewModel) {
                    is CommunityHighlightPillViewModel.Default -> {
                        pillText.text = highlightUtil.getDefaultTextByType(type)
                        pillIcon.setImageResource(highlightUtil.getDefaultIconByType(type))
                    }
                    is CommunityHighlightPillViewModel.Custom -> {
                        pillText.text = pillVm.text
                        pillIcon.setImageResource(pillVm.resId)
                    }
                }
                maybeAnimatePill()
            }
            size > 1 -> {
                pillContainer.visibility = VISIBLE
                // size is passed twice: once to choose the plural form and once as the format
                // argument.
                val snippet = context.resources.getQuantityString(plurals.new_events, size, size)
                pillText.text = snippet
                pillIcon.setImageResource(drawable.ic_plus)
                maybeAnimatePill()
            }
            else -> pillContainer.visibility = GONE
        }
    }

    private fun maybeAnimatePill() {
        with(pillAnimator) {
            // remove existing
            removeAllListeners()

            // notify when the animation ends
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    pushEvent(Event.PillAnimationComplete)
                }
            })

            // A pill animation that is already running is not restarted. Only its end listener
            // changes.
            if (!isStarted) {
                start()
            }
        }
    }

    fun setAdapter(adapterWrapper: RecyclerViewAdapterWrapper) {
        viewPager.adapter = adapterWrapper.getAdapter()
        viewPager.setPageTransformer(pageTransformer)

        // default implementation just hides the tab labels
        TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()
    }

    // Shows the tabs briefly and fades them out when there are several pages, otherwise hides them.
    private fun handleTabLayoutAnimation() {
        // Cancel a pending fade so its 3000 ms delay starts over instead of hiding the new tabs
        // early.
        tabAnimatorOut.takeIf { it.isStarted }?.cancel()
        val itemCount = viewPager.adapter?.itemCount ?: 0
        if (itemCount > 1 && !shouldForceHideTab) {
            tabLayout.alpha = 1f
            tabAnimatorOut.start()
        } else {
            tabLayout.alpha = 0f
        }
    }

    private fun sendSwipeDirectionEvent() {
        val endPage = viewPager.currentItem
        // Only a lower end page counts as left. Releasing on the same page is reported as
        // NavRight.
        val dir =
            if (dragStartPage > endPage) CommunityHighlightTracker.InteractionType.NavLeft
            else CommunityHighlightTracker.InteractionType.NavRight

        pushEvent(Event.OnPageSwipe(dir, endPage))
    }
}
