/*
 * Inflates the clip pager layout and turns input into Events. Page selection comes from the
 * ViewPager2 callback, and clicks on the close, overflow and filter buttons carry the view's
 * context. The presenter pushes a State into render, which toggles the loader and error label and,
 * when loaded, shows the sort label and moves the pager. The adapter and insets are set from
 * outside, and the two child view delegates for the overlay and progress bar are handed out.
 */
package tv.twitch.android.feature.clipfinity.pager

import android.content.Context
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.clipfinity.databinding.ClipfinityPagerBinding
import tv.twitch.android.feature.clipfinity.progressbar.ClipfinityProgressBarViewDelegate
import tv.twitch.android.models.clips.ClipsSort
import tv.twitch.android.models.clips.FeedType
import tv.twitch.android.shared.ui.elements.inset.ActivityInsetsHolder

class ClipfinityPagerViewDelegate(
    layoutInflater: LayoutInflater,
    private val binding: ClipfinityPagerBinding = ClipfinityPagerBinding.inflate(layoutInflater)
) : RxViewDelegate<ClipfinityPagerViewDelegate.State, ClipfinityPagerViewDelegate.Event>(binding.root) {
    sealed class State : PresenterState, ViewDelegateState {
        data class Loaded(
            val feedType: FeedType,
            val pagePosition: Int,
            val sort: ClipsSort?
        ) : State()

        object Loading : State()
        object Error : State()
        object Empty : State()
    }

    sealed class Event : ViewDelegateEvent {
        data class CloseClicked(val context: Context) : Event()
        data class OverFlowClicked(val context: Context) : Event()
        data class PageSelected(val position: Int) : Event()
        data class FilterClicked(val context: Context) : Event()
    }

    private val clipfinityFirstTimeEducationViewDelegate: ClipfinityFirstTimeEducationViewDelegate =
        ClipfinityFirstTimeEducationViewDelegate(
            binding.fullscreenOverlayContainer
        )
    private val clipfinityProgressBarViewDelegate: ClipfinityProgressBarViewDelegate =
        ClipfinityProgressBarViewDelegate(
            binding.videoProgress
        )

    init {
        binding.pager.apply {
            // Keeps one page on each side built and attached, so a neighbouring clip is ready
            // before the user swipes to it.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Fires for user swipes and also for programmatic moves such as setCurrentItem in
                // render, so the presenter gets a PageSelected for both.
                override fun onPageSelected(position: Int) {
                    pushEvent(Event.PageSelected(position))
                }
            })
        }
        binding.closeButton.setOnClickListener {
            pushEvent(Event.CloseClicked(context))
        }
        binding.overflowButton.setOnClickListener {
            pushEvent(Event.OverFlowClicked(context))
        }
        binding.filterButton.setOnClickListener {
            pushEvent(Event.FilterClicked(context))
        }
    }

    fun getClipfinityFirstTimeEducationViewDelegate() =
        clipfinityFirstTimeEducationViewDelegate

    fun getClipfinityProgressBarViewDelegate() = clipfinityProgressBarViewDelegate

    fun setAdapter(adapter: ClipfinityPagerAdapter) {
        binding.pager.adapter = adapter
    }

    /**
     * Top and left insets set start guidelines and the right inset sets an end guideline; the
     * bottom inset is not applied here.
     */
    fun applyInsets(values: ActivityInsetsHolder.Values) {
        binding.topSpacing.setGuidelineBegin(values.top)
        binding.leftSpacing.setGuidelineBegin(values.left)
        binding.rightSpace.setGuidelineEnd(values.right)
    }

    override fun render(state: State) {
        with(binding) {
            loader.visibilityForBoolean(state is State.Loading)
            // Error and Empty share one label; only its text differs.
            errorLabel.visibilityForBoolean(state is State.Error || state is State.Empty)
            // Clearing the text for Loading and Loaded leaves no stale message on the hidden
            // label.
            errorLabel.text = when (state) {
                is State.Error -> context.resources.getString(R.string.network_error)
                is State.Empty -> context.resources.getString(R.string.empty_clip_feed)
                else -> ""
            }

            when (state) {
                is State.Loaded -> {
                    // A null sort leaves the filter label showing whatever it held before.
                    state.sort?.let { filterSort.setText(it.textResId) }
                    // Passing false jumps without smooth scrolling, so a move from page 0 to page
                    // 5 happens at once instead of sliding past four pages.
                    pager.setCurrentItem(
                        state.pagePosition,
                        false
                    )
                }
                State.Empty,
                State.Error 
                -> {
                }
                State.Loading -> {
                }
            }
        }
    }
}
