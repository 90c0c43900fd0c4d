/*
 * Builds and runs a comment list panel inside an inflated layout, with a resume-autoscroll popup,
 * a settings popup, an overflow menu in a bottom sheet, a watch-full-video bar and a header. The
 * companion create inflates the layout and wraps it in a ChatRecyclerViewDelegate; init then
 * creates the child delegates and adds the two popups to the popups layout. Callers pick a mode
 * with prepareForClip, prepareForVod or showForVodUpload, and hand over the list data with
 * setAdapterBinder. Whether the resume popup may appear depends on four things: the adapter's
 * scrolled-back flag, whether the last item is visible, whether the bottom sheet is collapsed and
 * whether a highlight is in progress. Scroll callbacks, sheet collapse and refresh all recheck
 * this through showResumeAutoScrollIfNeeded.
 */
package tv.twitch.android.feature.theatre.chomments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewAdapter
import tv.twitch.android.core.adapters.ScrolledBackListener
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.models.chomments.ChommentModel
import tv.twitch.android.shared.chat.ChatRecyclerViewDelegate
import tv.twitch.android.shared.chat.IChatListView
import tv.twitch.android.shared.chomments.pub.ChommentsFetcher
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.util.TransitionHelper
import tv.twitch.android.core.strings.R as StringsR

/**
 * Only create calls this constructor, passing the inflated root and a list view that wraps it.
 */
class ChommentsViewDelegate private constructor(
    activity: FragmentActivity,
    private val chommentsFetcher: ChommentsFetcher,
    inflater: LayoutInflater,
    rootView: ViewGroup,
    private val chatListView: IChatListView
) : BaseViewDelegate(activity, rootView) {

    /**
     * Wired to the watch-full-video button only in prepareForClip.
     */
    interface WatchFullVideoActionListener {
        fun onClick()
    }

    /**
     * Called when the action button of the settings popup built in init is clicked.
     */
    interface ShowSettingsListener {
        fun onShowSettingsClicked()
    }

    private val watchFullVideoContainer: ViewGroup = rootView.findViewById(R.id.watch_full_video_container)
    private val uploadsNotSupportedView: LinearLayout = rootView.findViewById(R.id.uploads_not_supported_view)
    private val popupsLayout: LinearLayout = rootView.findViewById(R.id.chomments_list_popups)
    private val resumeAutoScrollViewDelegate: ResumeAutoScrollViewDelegate
    private val showSettingsViewDelegate: ShowSettingsViewDelegate
    private val chommentsOverflowMenuViewDelegate: ChommentsOverflowMenuViewDelegate
    private val bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate
    private val watchFullVideoViewDelegate: WatchFullVideoViewDelegate
    private val chommentsHeaderViewDelegate: ChommentsHeaderViewDelegate

    /**
     * Null until setAdapterBinder runs; the scroll helpers and the resume popup's click handler do
     * nothing while it is null.
     */
    private var chommentsAdapterBinder: ChommentsAdapterBinder? = null
    private var showSettingsListener: ShowSettingsListener? = null
    /**
     * Registered on each adapter in setAdapterBinder, so scrolling away from the bottom can show
     * the resume popup and reaching the bottom hides it.
     */
    private val scrolledBackListener: ScrolledBackListener

    /**
     * Returns true when the bottom sheet handled the back press, so the caller should not process
     * it again.
     */
    fun interceptBackPressIfNecessary(): Boolean {
        return if (bottomSheetBehaviorViewDelegate.handleBackPress()) true else false
    }

    /**
     * Clip mode shows the watch-full-video bar and disables the resume popup, so
     * showResumeAutoScrollIfNeeded never shows it in this mode.
     */
    fun prepareForClip(watchFullVideoActionListener: WatchFullVideoActionListener) {
        prepare()

        uploadsNotSupportedView.visibility = View.GONE
        watchFullVideoContainer.visibility = View.VISIBLE
        watchFullVideoViewDelegate.setWatchFullVideoClickListener { watchFullVideoActionListener.onClick() }

        resumeAutoScrollViewDelegate.setVisibility(View.GONE)
        resumeAutoScrollViewDelegate.isEnabled = false
    }

    /**
     * Replay mode enables the resume popup; prepare has already hidden it, and it reappears only
     * when showResumeAutoScrollIfNeeded decides so.
     */
    fun prepareForVod() {
        prepare()

        uploadsNotSupportedView.visibility = View.GONE
        watchFullVideoContainer.visibility = View.GONE

        chommentsHeaderViewDelegate.setupForChatReplay()
        resumeAutoScrollViewDelegate.isEnabled = true

        // Without a binder the click does nothing, since the list has no adapter to scroll.
        resumeAutoScrollViewDelegate.setOnClickListener {
            if (chommentsAdapterBinder != null) {
                chatListView.scrollToBottom()
            }
        }
    }

    /**
     * Upload mode shows only the not-supported message and turns off the resume popup.
     */
    fun showForVodUpload() {
        prepare()
        watchFullVideoContainer.visibility = View.GONE

        resumeAutoScrollViewDelegate.setVisibility(View.GONE)
        resumeAutoScrollViewDelegate.isEnabled = false

        uploadsNotSupportedView.visibility = View.VISIBLE
    }

    /**
     * Each mode setup calls this first, so an open overflow menu or a visible resume popup from
     * the previous mode does not carry over.
     */
    private fun prepare() {
        hideOverflowMenu()
        hideResumeAutoScroll()
    }

    /**
     * Replaces the list's adapter with the binder's adapter and subscribes to its scrolled-back
     * events; a later call swaps both.
     */
    fun setAdapterBinder(adapterBinder: ChommentsAdapterBinder) {
        this.chommentsAdapterBinder = adapterBinder
        chatListView.setChatAdapter(adapterBinder.adapter)
        adapterBinder.adapter.setScrolledBackListener(scrolledBackListener)
    }

    fun setShowSettingsListener(showSettingsListener: ShowSettingsListener?) {
        this.showSettingsListener = showSettingsListener
    }

    /**
     * Scrolls only when the target lies outside the visible range, and never to position 0. For
     * example, with items 10 to 20 visible, position 25 scrolls and position 15 does nothing.
     */
    internal fun smoothScrollToPosition(position: Int) {
        if (position > 0 && (position < chatListView.firstVisibleItemIndex || position > chatListView.lastVisibleItemIndex)) {
            chatListView.smoothScrollToPosition(position)
        }
    }

    /**
     * Clears any highlighted row first, then rechecks the resume popup, because ending a highlight
     * can make the popup eligible again.
     */
    internal fun refresh(binder: ChommentsAdapterBinder?) {
        // Reset any highlighted background items
        ChommentsViewHelper.clearHighlightedBackground(chatListView, binder)
        showResumeAutoScrollIfNeeded()
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        chommentsOverflowMenuViewDelegate.onConfigurationChanged()
    }

    /**
     * Shows the popup only when it is enabled, the adapter is scrolled back (or there is no
     * binder), the last item is off screen, the sheet is collapsed and no highlight search or
     * highlight is running. For example, a user who scrolls up with the sheet collapsed sets
     * isScrolledBack, so adapterActive becomes false and the popup appears.
     */
    private fun showResumeAutoScrollIfNeeded() {
        if (resumeAutoScrollViewDelegate.isEnabled) {
            val adapter: AbstractTwitchRecyclerViewAdapter? = chommentsAdapterBinder?.adapter
            val adapterActive = chommentsAdapterBinder != null && adapter != null && !adapter.isScrolledBack
            val alreadyIdle = chatListView.hasLastItemVisible()
            val messageListCollapsed = bottomSheetBehaviorViewDelegate.isCollapsed

            if (!adapterActive && !alreadyIdle && messageListCollapsed) {
                val running = chommentsAdapterBinder
                if (running == null || !running.lookingForChommentToHighlightOrCurrentlyHighlighting()) {
                    TransitionHelper.beginDelayedTransition(resumeAutoScrollViewDelegate.contentView, R.string.transition_chomments_resume_autoscroll_show)
                    resumeAutoScrollViewDelegate.contentView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Hides the popup unconditionally with a transition, even when it is already gone.
     */
    internal fun hideResumeAutoScroll() {
        TransitionHelper.beginDelayedTransition(resumeAutoScrollViewDelegate.contentView, R.string.transition_chomments_resume_autoscroll_hide)
        resumeAutoScrollViewDelegate.contentView.visibility = View.GONE
    }

    /**
     * Passing true clears the scrolled-back flag so the adapter follows new items again; passing
     * false marks it as scrolled back.
     */
    internal fun setScrollToBottom(scrollToBottom: Boolean) {
        if (chommentsAdapterBinder != null) {
            chommentsAdapterBinder?.adapter?.setScrolledBack(!scrollToBottom)
        }
    }

    /**
     * Closes the sheet only when the overflow menu is its content, so other sheet content stays
     * open.
     */
    internal fun hideOverflowMenu() {
        if (bottomSheetBehaviorViewDelegate.isShowingView(chommentsOverflowMenuViewDelegate)) {
            bottomSheetBehaviorViewDelegate.hide()
        }
    }

    /**
     * Marks the adapter as scrolled back so new items do not move the list while the menu is open
     * for this comment.
     */
    internal fun showOverflowMenu(chommentModel: ChommentModel,
                         chommentOverflowListener: ChommentsOverflowMenuViewDelegate.ChommentOverflowListener,
                         position: Int) {
        chommentsOverflowMenuViewDelegate.configureForChomment(chommentModel, chommentsFetcher, chommentOverflowListener, position)
        bottomSheetBehaviorViewDelegate.show(chommentsOverflowMenuViewDelegate)
        hideResumeAutoScroll()
        stopAutoScrolling()
    }

    fun getBottomSheetBehaviorViewDelegate(): BottomSheetBehaviorViewDelegate {
        return bottomSheetBehaviorViewDelegate
    }

    /**
     * Same effect as setScrollToBottom(false).
     */
    private fun stopAutoScrolling() {
        if (chommentsAdapterBinder != null) {
            chommentsAdapterBinder?.adapter?.setScrolledBack(true)
        }
    }

    /**
     * The popups are stacked in the order they are added: the resume popup first, then the
     * settings popup.
     */
    init {
        resumeAutoScrollViewDelegate = ResumeAutoScrollViewDelegate.create(activity)
        popupsLayout.addView(resumeAutoScrollViewDelegate.contentView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        showSettingsViewDelegate = ShowSettingsViewDelegate.create(activity)
        showSettingsViewDelegate.setDescriptionText(StringsR.string.chomment_snackbar_text)
        showSettingsViewDelegate.setActionText(StringsR.string.chomment_snackbar_action)
        // Reads the listener at click time, so a listener set or cleared later through
        // setShowSettingsListener takes effect.
        showSettingsViewDelegate.setActionClickedListener { if (showSettingsListener != null) {
            showSettingsListener?.onShowSettingsClicked()
        } }
        popupsLayout.addView(showSettingsViewDelegate.contentView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        chommentsOverflowMenuViewDelegate = ChommentsOverflowMenuViewDelegate.create(activity, chommentsFetcher.channelCapabilitiesFetcher)

        bottomSheetBehaviorViewDelegate = BottomSheetBehaviorViewDelegate.create(rootView)
        // The resume popup may only show while the sheet is collapsed, so collapsing it (for
        // example after the overflow menu closes) triggers a recheck.
        bottomSheetBehaviorViewDelegate.addBottomSheetStateChangedListener(object : BottomSheetBehaviorViewDelegate.BottomSheetStateChangedListener {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    showResumeAutoScrollIfNeeded()
                }
            }
        })

        watchFullVideoViewDelegate = WatchFullVideoViewDelegate.createAndAddToContainer(activity, watchFullVideoContainer)

        chommentsHeaderViewDelegate = ChommentsHeaderViewDelegate.createAndAddToContainer(activity, rootView.findViewById<ViewGroup>(R.id.chomments_header_container))

        scrolledBackListener = object : ScrolledBackListener {
            override fun onScrolledBack() {
                showResumeAutoScrollIfNeeded()
            }

            override fun onScrolledToBottom() {
                hideResumeAutoScroll()
            }
        }
    }

    companion object {

        /**
         * Inflates without attaching to rootView, which may be null; the caller adds the returned
         * delegate's view itself.
         */
        fun create(activity: FragmentActivity, chommentsFetcher: ChommentsFetcher, inflater: LayoutInflater, rootView: ViewGroup?): ChommentsViewDelegate {
            val view = inflater.inflate(R.layout.chomments_view, rootView, false) as ViewGroup
            val chatListView = ChatRecyclerViewDelegate(view)

            return ChommentsViewDelegate(activity, chommentsFetcher, inflater, view, chatListView)
        }
    }
}
